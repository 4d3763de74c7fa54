/*
 * Declares the call that Hilt_HistoryFragment makes on its cast component during its first attach,
 * passing the fragment.
 */
package cosplay.ai.aiavatars.history;

public interface HistoryFragmentInjector {
    void injectHistoryFragment(HistoryFragment fragment);
}
