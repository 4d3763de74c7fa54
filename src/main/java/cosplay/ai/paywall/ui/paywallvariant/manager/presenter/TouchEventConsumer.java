/*
 * Touch listener whose onTouch returns true, so the view's own onTouchEvent never runs and every
 * gesture on that view ends there.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter;

import android.view.MotionEvent;
import android.view.View;

public final class TouchEventConsumer implements View.OnTouchListener {
    public TouchEventConsumer(){
    }

    // Consumes every touch event.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
