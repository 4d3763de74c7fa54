/*
 * Reads the MelriVanSaveImageData parcelable stored under "BUNDLE_IMAGE_SHARE", returning null
 * when the key is absent.
 */
package cosplay.ai.aieffects.share.viewpager;

import android.os.Bundle;

public final class ImageShareArgs {
    public static Object imageShareFrom(Bundle bundle) {
        return bundle.getParcelable("BUNDLE_IMAGE_SHARE", MelriVanSaveImageData.class);
    }
}
