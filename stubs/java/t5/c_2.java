// Stand-in for the pinch-to-zoom library the share screen uses (t5.*): the touch listener that
// scales the target view with a two-finger pinch and puts it back when the fingers lift.
package t5;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class c_2 implements View.OnTouchListener {
    private final View target;
    private final e_2 config;
    private final b_2 listener;
    private float startDistance;
    private boolean zooming;

    public c_2(ViewGroup container, View target, e_2 config, b_2 listener) {
        this.target = target;
        this.config = config;
        this.listener = listener;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2 && !zooming) {
                    startDistance = distance(event);
                    zooming = startDistance > 0;
                    if (zooming && listener != null) listener.a();
                }
                return zooming;
            case MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() >= 2) {
                    float scale = Math.max(1f, distance(event) / startDistance);
                    target.setScaleX(scale);
                    target.setScaleY(scale);
                }
                return zooming;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!zooming) return false;
                zooming = false;
                if (config != null && config.a) {
                    target.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                } else {
                    target.setScaleX(1f);
                    target.setScaleY(1f);
                }
                if (listener != null) listener.b();
                return true;
            default:
                return zooming;
        }
    }
}
