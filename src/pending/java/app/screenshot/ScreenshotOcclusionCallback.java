/*
 * Captures a helper, bitmap, activity, screenshot callback and flag when it is created, then, when
 * the occlusion callback fires, passes all five unchanged to the static ScreenShotHelperImpl.a.
 * Holding them in final fields keeps them fixed from construction until that call.
 */
package app.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;

import com.uxcam.screenshot.fullscreenocclusion.FullScreenOcclusionCallback;
import com.uxcam.screenshot.helper.OnScreenshotTakenCallback;
import com.uxcam.screenshot.helper.ScreenShotHelperImpl;

public final class ScreenshotOcclusionCallback implements FullScreenOcclusionCallback {
    public final Bitmap bitmap;
    public final OnScreenshotTakenCallback callback;
    public final Activity activity;
    public final boolean flag;
    public final ScreenShotHelperImpl helper;

    public ScreenshotOcclusionCallback(ScreenShotHelperImpl helper, Bitmap bitmap, Activity activity, OnScreenshotTakenCallback callback, boolean flag) {
        this.helper = helper;
        this.bitmap = bitmap;
        this.activity = activity;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public void a() {
        ScreenShotHelperImpl.a(this.helper, this.bitmap, this.activity, this.callback, this.flag);
    }
}
