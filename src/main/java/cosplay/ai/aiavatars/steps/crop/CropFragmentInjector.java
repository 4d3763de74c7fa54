/*
 * Declares the no-argument call that Hilt_StepCropFragment makes on its cast component at first
 * attach.
 */
package cosplay.ai.aiavatars.steps.crop;

public interface CropFragmentInjector {
    void injectCropFragment();
}
