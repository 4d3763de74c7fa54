/*
 * Holds references to an upgrade screen's views: a title, a message, an action text, a loading
 * indicator and a content layout. The constructor stores them, and getRoot returns the root.
 */
package paywall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import t4.ViewBinding;

public final class FragmentPaywallUpgradeDailylimitBinding implements ViewBinding {
    @NonNull
    public final TextView actionText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments go root, loadingIndicator, actionText, messageText, contentLayout, titleText. The
     * three TextViews sit at positions 3, 4 and 6, and root and contentLayout are both
     * ConstraintLayout. Any swap among these compiles but binds the wrong view.
     */
    public FragmentPaywallUpgradeDailylimitBinding(@NonNull ConstraintLayout root,
                                                   @NonNull CircularProgressIndicator loadingIndicator,
                                                   @NonNull TextView actionText,
                                                   @NonNull TextView messageText,
                                                   @NonNull ConstraintLayout contentLayout,
                                                   @NonNull TextView titleText) {
        this.root = root;
        this.actionText = actionText;
        this.contentLayout = contentLayout;
        this.loadingIndicator = loadingIndicator;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
