/*
 * Reads the MelriVanSaveImageData parcelable stored under "BUNDLE_VIDEO_SHARE", returning null
 * when the key is absent.
 */
package cosplay.ai.aieffects.share.viewpager;

import android.os.Bundle;

public final class VideoShareArgs {
    public static Object videoShareFrom(Bundle bundle) {
        return bundle.getParcelable("BUNDLE_VIDEO_SHARE", MelriVanSaveImageData.class);
    }
}
