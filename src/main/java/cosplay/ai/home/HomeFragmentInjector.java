/*
 * Contract for injecting a HomeFragment; Hilt_HomeFragment calls it once on attach.
 */
package cosplay.ai.home;

public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment fragment);
}
