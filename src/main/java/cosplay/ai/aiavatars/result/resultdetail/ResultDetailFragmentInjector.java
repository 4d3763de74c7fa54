/*
 * Declares the call made on the cast component by Hilt_ResultDetailFragmentAll on its first
 * attach.
 */
package cosplay.ai.aiavatars.result.resultdetail;

public interface ResultDetailFragmentInjector {
    void injectResultDetailFragment(ResultDetailFragmentAll fragment);
}
