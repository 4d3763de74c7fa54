/*
 * Contract that Hilt_GalleryLibFragment casts its component to and calls once on attach.
 */
package cosplay.ai.gallery;

public interface GalleryLibFragmentInjector {
    void inject();
}
