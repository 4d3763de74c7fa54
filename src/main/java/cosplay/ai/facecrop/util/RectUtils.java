/*
 * Helpers that move Android Rect and RectF values through Matrix transforms and write the results
 * back into the caller's rects in place.
 */
package cosplay.ai.facecrop.util;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class RectUtils {
    public static void rotateRect(int degrees, int pivotX, int pivotY, Rect rect) {
        RectF mapped = new RectF(rect);
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, pivotX, pivotY);
        matrix.mapRect(mapped);
        // mapRect yields the bounding box of the rotated rect, and the int casts truncate toward
        // zero. For example, 90 degrees about (0,0) on (0,0,10,20) gives roughly (-20,0,0,10). A
        // coordinate like 9.9999 would become 9.
        rect.set((int) mapped.left, (int) mapped.top, (int) mapped.right, (int) mapped.bottom);
    }

    // Maps both rects through the matrix, then shifts them so the first one starts at the origin;
    // the matrix is left holding only that shift.
    public static void rotateRectForOrientation(Matrix matrix, RectF rect, RectF otherRect) {
        RectF rectCopy = new RectF(rect);
        RectF otherRectCopy = new RectF(otherRect);
        matrix.mapRect(rectCopy);
        matrix.mapRect(otherRectCopy);
        matrix.reset();
        // Both rects get the same shift, so they keep their relative position. For example, if the
        // mapped rect starts at left -20, top 5, the shift is (20,-5) and otherRect moves by
        // (20,-5) too.
        matrix.setTranslate(-rectCopy.left, -rectCopy.top);
        matrix.mapRect(rectCopy);
        matrix.mapRect(otherRectCopy);
        rect.set(rectCopy.left, rectCopy.top, rectCopy.right, rectCopy.bottom);
        otherRect.set(otherRectCopy.left, otherRectCopy.top, otherRectCopy.right, otherRectCopy.bottom);
    }
}
