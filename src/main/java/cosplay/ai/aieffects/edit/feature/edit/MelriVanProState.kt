package cosplay.ai.aieffects.edit.feature.edit

/**
 * Whether the edit screen must send the user to the paywall, and for which filter.
 */
sealed class MelriVanProState {
    class None : MelriVanProState()
    class Required(val referenceId: String) : MelriVanProState()
}
