/*
 * An RxJava Action that, when run, posts false to the fragment's loadingState to end the loading
 * state.
 */
package cosplay.ai.aieffects.share.viewpager

import io.reactivex.functions.Action

// class: cosplay.ai.aieffects.share.viewpager.ResetFlagRunnable
class ResetFlagRunnable(private val fragment: VideoFragment) : Action {

    override fun run() {
        fragment.loadingState.postValue(false)
    }
}
