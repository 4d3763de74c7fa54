/*
 * Bundle helper for the step-two gallery result, written in the form of an extension that takes
 * the bundle as its first argument.
 */
package cosplay.ai.aiavatars.steps.steptwo;

import android.os.Bundle;

import com.elvalia.gallerylib.ui.GalleryFragmentResult;

public final class GalleryResultKt {
    // Reads the gallery result stored under the steps request key, or null when absent.
    public static Object readGalleryResult(Bundle $this$readGalleryResult) {
        // The bundle is dereferenced directly, so passing null throws NullPointerException.
        Object obj = $this$readGalleryResult.getParcelable("Fragment_GALLERY_REQUEST_KEY_STEPS", GalleryFragmentResult.class);
        return obj;
    }
}
