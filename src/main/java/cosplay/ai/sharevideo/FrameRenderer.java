/*
 * Clears each frame to opaque black over a viewport sized to the full surface, and tracks a phase
 * counting elapsed 60 Hz periods.
 */
package cosplay.ai.sharevideo;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class FrameRenderer implements GLSurfaceView.Renderer {

    // one 60 Hz frame, in nanoseconds
    public final double periodNanos = 1.6666666666666666E07;
    public long lastNanos = System.nanoTime();
    public double phase;

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }


    @Override
    public void onDrawFrame(GL10 unused) {
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // phase counts frame periods elapsed and wraps back below 1
        long nowNanos = System.nanoTime();
        phase += (nowNanos - lastNanos) / periodNanos;
        lastNanos = nowNanos;
        // Only one period is subtracted, so after a 40 ms gap phase gains about 2.4, and 0.1
        // becomes 2.5 and stays at 1.5.
        if (phase >= 1) phase -= 1;

        if (System.currentTimeMillis() - lastSecondMillis > 1000) {
            // Advances a fixed second per frame, so after a long stall it takes several frames to
            // catch up.
            lastSecondMillis += 1000;
        }
    }

    public long lastSecondMillis = System.currentTimeMillis();
}
