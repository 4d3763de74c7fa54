/*
 * Resolves a drawable for a context and resource id by delegating to i0_2.c().e from
 * androidx.appcompat.widget, hence the RestrictedAPI suppression.
 */
package app.drawable.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.i0_2;

@SuppressLint({"RestrictedAPI"})
public final class DrawableLoader {
    public static Drawable getDrawable(@NonNull Context context, int resId) {
        return i0_2.c().e(context, resId);
    }
}
