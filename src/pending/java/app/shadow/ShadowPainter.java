/*
 * Keeps the path and paints for drawing shadows, plus color and position arrays shared by every
 * instance. The constructor and applyColor fill three int fields by calling c_2.d on one color
 * with 68, 20 and 0, and give shadowPaint the first of these results. edgePaint and cornerPaint
 * start as filled paints with the same settings. clearPaint is fully transparent.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import h1.c_2;

public final class ShadowPainter {
    public final Path path = new Path();

    public final Paint clearPaint = new Paint();

    @NonNull
    public final Paint shadowPaint = new Paint();

    /**
     * This array is static and has one slot for each entry in spotPositions, so a write from any
     * instance changes it for all instances.
     */
    public static final int[] spotColors = new int[3];

    public static final float[] spotPositions = new float[]{0.0F, 0.5F, 1.0F};

    /**
     * This array is also static and shared. It has four slots to pair with the four
     * ambientPositions, and the first two positions are both 0.
     */
    public static final int[] ambientColors = new int[4];

    public static final float[] ambientPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};

    @NonNull
    public final Paint edgePaint;

    @NonNull
    public final Paint cornerPaint;

    public int startAlpha;

    public int midAlpha;

    public int endAlpha;

    public ShadowPainter() {
        // applyColor can run before edgePaint is assigned because it only touches shadowPaint and
        // the int fields, which already exist.
        this.applyColor(0xFF000000);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        this.edgePaint = new Paint(4);
        this.edgePaint.setStyle(Paint.Style.FILL);
        // cornerPaint is copied from edgePaint after the FILL style is set, so it starts with the
        // same style and flag. Later changes to one paint do not affect the other.
        this.cornerPaint = new Paint(this.edgePaint);
    }

    public final void applyColor(int color) {
        this.startAlpha = c_2.d(color, 68);
        this.midAlpha = c_2.d(color, 20);
        this.endAlpha = c_2.d(color, 0);
        this.shadowPaint.setColor(this.startAlpha);
    }
}
