/*
 * Wraps an already-inflated toolbar view tree so callers reach its title, two side icons and two
 * side texts as typed fields instead of repeated lookups. bind resolves each child by resource id
 * through BindingViews.require and hands the root plus the five children to the constructor.
 * getRoot gives back that same root. No inflate method exists here, so the root has to come from
 * inflation done by the caller.
 */
package app.ui.panel;

import cosplay.ai.art.generator.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the standard toolbar: a title, left and right icons, and a text beside each.
 */
public final class ActionRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView toolbarTitleTV;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final AppCompatImageView toolbarLeftIconIV;
    @NonNull
    public final AppCompatImageView toolbarRightIconIV;
    @NonNull
    public final TextView rightText;

    public ActionRowBinding(
            @NonNull View rootView,
            @NonNull TextView toolbarTitleTV,
            @NonNull TextView leftText,
            @NonNull AppCompatImageView toolbarLeftIconIV,
            @NonNull AppCompatImageView toolbarRightIconIV,
            @NonNull TextView rightText
    ) {
        this.rootView = rootView;
        this.toolbarTitleTV = toolbarTitleTV;
        this.leftText = leftText;
        this.toolbarLeftIconIV = toolbarLeftIconIV;
        this.toolbarRightIconIV = toolbarRightIconIV;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionRowBinding bind(@NonNull View rootView) {
        // The constructor is positional. leftText and rightText are both TextViews, so swapping
        // their require calls would still compile and quietly bind each field to the other view.
        return new ActionRowBinding(rootView,
                BindingViews.require(rootView, R.id.toolbarTitleTV),
                BindingViews.require(rootView, R.id.leftText),
                BindingViews.require(rootView, R.id.toolbarLeftIconIV),
                BindingViews.require(rootView, R.id.toolbarRightIconIV),
                BindingViews.require(rootView, R.id.rightText));
    }
}
