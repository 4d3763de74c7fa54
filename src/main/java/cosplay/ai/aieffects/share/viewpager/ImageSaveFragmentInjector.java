/*
 * Injection contract that Hilt_MelriVanImageSaveFragment casts its component to during onAttach.
 */
package cosplay.ai.aieffects.share.viewpager;

public interface ImageSaveFragmentInjector {
    void injectFragment(MelriVanImageSaveFragment melriVanImageSaveFragment);
}
