/*
 * Contract for injecting a FeatureDetailFragment; Hilt_FeatureDetailFragment calls it once on
 * attach.
 */
package cosplay.ai.home;

public interface FeatureDetailFragmentInjector {
    void injectFeatureDetailFragment(FeatureDetailFragment fragment);
}
