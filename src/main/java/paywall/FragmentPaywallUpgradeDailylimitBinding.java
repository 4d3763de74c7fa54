/*
 * Holds the daily-limit upgrade dialog's views: the continue holder with its price texts, the
 * spinner, the "try later" link and the close button. getRoot returns the root.
 */
package paywall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import cosplay.ai.art.generator.R;

public final class FragmentPaywallUpgradeDailylimitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View continueBtnHolder;

    /** The upgrade price ("Upgrade for ...") shown on the continue holder. */
    @NonNull
    public final TextView continueBtn2;

    /** The struck-through yearly cost of the weekly plan, under the upgrade price. */
    @NonNull
    public final TextView continueBtnExp;

    @NonNull
    public final CircularProgressIndicator circleProgressBarInf;

    @NonNull
    public final TextView tryLater;

    @NonNull
    public final TextView closeButton;

    public FragmentPaywallUpgradeDailylimitBinding(@NonNull ConstraintLayout root,
                                                   @NonNull View continueBtnHolder,
                                                   @NonNull TextView continueBtn2,
                                                   @NonNull TextView continueBtnExp,
                                                   @NonNull CircularProgressIndicator circleProgressBarInf,
                                                   @NonNull TextView tryLater, @NonNull TextView closeButton) {
        this.root = root;
        this.continueBtnHolder = continueBtnHolder;
        this.continueBtn2 = continueBtn2;
        this.continueBtnExp = continueBtnExp;
        this.circleProgressBarInf = circleProgressBarInf;
        this.tryLater = tryLater;
        this.closeButton = closeButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    /** Inflates fragment_paywall_upgrade_dailylimit; every view is required. */
    @NonNull
    public static FragmentPaywallUpgradeDailylimitBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_paywall_upgrade_dailylimit, null, false);
        return new FragmentPaywallUpgradeDailylimitBinding((ConstraintLayout) root,
                ViewCompat.requireViewById(root, R.id.continueBtnHolder), ViewCompat.requireViewById(root, R.id.continueBtn2),
                ViewCompat.requireViewById(root, R.id.continueBtnExp), ViewCompat.requireViewById(root, R.id.circleProgressBarInf),
                ViewCompat.requireViewById(root, R.id.tryLater), ViewCompat.requireViewById(root, R.id.closeButton));
    }
}
