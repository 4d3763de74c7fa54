package cosplay.ai.aieffects.edit.feature.edit

/**
 * What the edit screen shows over the image: nothing, the progress of the running effect
 * (cancelable once the effect is being applied; the home button hidden for a pro user), or how the
 * effect ended.
 */
sealed class MelriVanEditEvent {
    class Idle : MelriVanEditEvent()
    class Progress(val progress: Int, val showCancel: Boolean, val hideHome: Boolean) : MelriVanEditEvent()
    class Completed : MelriVanEditEvent()

    sealed class Error : MelriVanEditEvent() {
        class Failed : Error()
        class NoInternet : Error()
        class NoFace : Error()
    }
}
