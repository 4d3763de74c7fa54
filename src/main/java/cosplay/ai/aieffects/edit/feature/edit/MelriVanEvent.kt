/*
 * Edit-screen events: idle, or a filter chosen by its id.
 */
package cosplay.ai.aieffects.edit.feature.edit

sealed class MelriVanEvent {

    class Idle : MelriVanEvent()

    class FilterSelected(
        val filterId: String
    ) : MelriVanEvent()
}
