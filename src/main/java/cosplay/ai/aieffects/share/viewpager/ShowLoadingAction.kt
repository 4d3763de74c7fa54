/*
 * Sets the loading flag on subscription, and postValue allows this to run from any thread.
 */
package cosplay.ai.aieffects.share.viewpager

import io.reactivex.disposables.Disposable

class ShowLoadingAction(private val fragment: VideoFragment) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        fragment.loadingState.postValue(true)
    }
}
