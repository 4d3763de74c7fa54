/*
 * Holds direct references to the views of the share screen, so callers avoid repeated view
 * lookups. The constructor stores each view once in a final field, and getRoot returns the
 * top-level layout.
 */
package share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import cosplay.ai.uimodule.CustomSnackbar;
import cosplay.ai.uimodule.customswitch.CustomSwitchText;
import cosplay.ai.uimodule.sectionswitch.SectionSwitchView;

import t4.ViewBinding;

public final class FragmentShareBinding implements ViewBinding {
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final LinearLayout optionsContainer;

    /**
     * The top-level layout that getRoot returns. All the other fields are views inside the same
     * layout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SectionSwitchView sectionSwitchView;

    @NonNull
    public final CustomSnackbar snackbar;

    @NonNull
    public final CustomSwitchText sectionSwitch;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments arrive in a different order from the fields. Several share a type: five Views, two
     * TextViews, two ConstraintLayouts, two LinearLayouts and two AppCompatImageViews. Swapping
     * two of the same type compiles without error and binds the wrong view, for example passing
     * titleText where subtitleText belongs. NonNull is only an annotation, and the constructor
     * itself does not check for null.
     */
    public FragmentShareBinding(@NonNull ConstraintLayout root, @NonNull View bottomDivider,
                                @NonNull CustomSwitchText sectionSwitch,
                                @NonNull View footerDivider, @NonNull TextView subtitleText,
                                @NonNull View headerDivider, @NonNull TextView titleText,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull View separatorView,
                                @NonNull LinearLayout buttonContainer,
                                @NonNull SectionSwitchView sectionSwitchView,
                                @NonNull View topDivider,
                                @NonNull LinearLayout optionsContainer,
                                @NonNull ViewPager2 viewPager,
                                @NonNull CustomSnackbar snackbar,
                                @NonNull AppCompatImageView closeIcon,
                                @NonNull AppCompatImageView backIcon) {
        this.root = root;
        this.bottomDivider = bottomDivider;
        this.buttonContainer = buttonContainer;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.footerDivider = footerDivider;
        this.headerDivider = headerDivider;
        this.optionsContainer = optionsContainer;
        this.sectionSwitchView = sectionSwitchView;
        this.snackbar = snackbar;
        // sectionSwitch, the CustomSwitchText, is a different view from sectionSwitchView, the
        // SectionSwitchView stored just above. Both are kept.
        this.sectionSwitch = sectionSwitch;
        this.subtitleText = subtitleText;
        this.separatorView = separatorView;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.viewPager = viewPager;
        this.backIcon = backIcon;
    }

    /**
     * Returns the same root instance on every call.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
