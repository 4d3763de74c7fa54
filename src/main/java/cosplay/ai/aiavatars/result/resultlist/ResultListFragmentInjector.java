/*
 * Declares the call Hilt_ResultListFragment makes, passing itself, on its first attach.
 */
package cosplay.ai.aiavatars.result.resultlist;

public interface ResultListFragmentInjector {
    void injectResultListFragment(ResultListFragment fragment);
}
