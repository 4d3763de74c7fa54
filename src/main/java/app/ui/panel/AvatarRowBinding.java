/*
 * Binds a row holding a round avatar image and a name label under a ConstraintLayout root. inflate
 * builds row_result_bottom_sheet_image with BindingViews.inflate, passing parent and
 * attachToParent through. bind then casts the root and resolves the two children by id.
 */
package app.ui.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import cosplay.ai.art.generator.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView;

public final class AvatarRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView nameText;

    public AvatarRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull CircleImageView avatarImage, @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * parent may be null and attachToParent is forwarded as given. The binding is built from the
     * root the helper returns.
     */
    @NonNull
    public static AvatarRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(BindingViews.inflate(inflater, R.layout.row_result_bottom_sheet_image, parent, attachToParent));
    }

    @NonNull
    public static AvatarRowBinding bind(@NonNull View rootView) {
        // The root is cast to ConstraintLayout, so a layout whose top view is any other type fails
        // here with ClassCastException.
        return new AvatarRowBinding((ConstraintLayout) rootView,
                BindingViews.require(rootView, R.id.avatarImage),
                BindingViews.require(rootView, R.id.nameText));
    }
}
