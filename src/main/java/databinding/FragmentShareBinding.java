/*
 * Gathers the effect share screen's views into public final fields, which the private constructor
 * fills by looking each id up under the root. inflate is the only entry point: it creates the
 * ConstraintLayout root without attaching it, and the caller places getRoot where it wants.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cosplay.ai.aieffects.share.R;
import cosplay.ai.uimodule.customswitch.CustomSwitchText;
import cosplay.ai.uimodule.sectionswitch.SectionSwitchView;

/**
 * Binds fragment_melrivan_share: the effect's share screen with its image/video pager, the switch
 * between the two pages, the watermark section, the save and share buttons, the copy row, the
 * snackbars and the loading layer.
 */
public final class FragmentShareBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Most fields are typed as plain View. Only cSwitch, shareVP, sectionPro and the two TextViews
     * carry a specific class, so only those lookups can fail on a type mismatch.
     */
    @NonNull public final View toolbarLeftIconIV;
    @NonNull public final View toolbarRightIconIV;
    @NonNull public final View cSwitchWrapper;
    @NonNull public final CustomSwitchText cSwitch;
    @NonNull public final View actualImage;
    @NonNull public final ViewPager2 shareVP;
    @NonNull public final SectionSwitchView sectionPro;
    @NonNull public final View sectionProWrapper;
    @NonNull public final TextView copyTextImage;
    @NonNull public final View copyButton;
    @NonNull public final View saveToPhotos;
    @NonNull public final View share;
    @NonNull public final TextView snackbar;
    @NonNull public final View snackbarAction;
    @NonNull public final View pageWrapper;
    @NonNull public final View loadingLayout;

    private FragmentShareBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // Lookups run in field order. The generic findViewById result is cast to each field's
        // type, so a view of another class under one of these ids throws ClassCastException during
        // construction.
        toolbarLeftIconIV = rootView.findViewById(R.id.toolbarLeftIconIV);
        toolbarRightIconIV = rootView.findViewById(R.id.toolbarRightIconIV);
        cSwitchWrapper = rootView.findViewById(R.id.cSwitchWrapper);
        cSwitch = rootView.findViewById(R.id.cSwitch);
        actualImage = rootView.findViewById(R.id.actualImage);
        shareVP = rootView.findViewById(R.id.shareVP);
        sectionPro = rootView.findViewById(R.id.sectionPro);
        sectionProWrapper = rootView.findViewById(R.id.sectionProWrapper);
        copyTextImage = rootView.findViewById(R.id.copyTextImage);
        copyButton = rootView.findViewById(R.id.copyButton);
        saveToPhotos = rootView.findViewById(R.id.saveToPhotos);
        share = rootView.findViewById(R.id.share);
        snackbar = rootView.findViewById(R.id.snackbar);
        snackbarAction = rootView.findViewById(R.id.snackbarAction);
        pageWrapper = rootView.findViewById(R.id.pageWrapper);
        loadingLayout = rootView.findViewById(R.id.loadingLayout);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the share module's R, so the layout and ids come from that module. The root must be
        // a ConstraintLayout or the cast fails.
        return new FragmentShareBinding(
                (ConstraintLayout) inflater.inflate(R.layout.fragment_melrivan_share, null, false));
    }
}
