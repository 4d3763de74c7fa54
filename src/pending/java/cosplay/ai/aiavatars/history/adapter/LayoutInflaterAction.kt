package cosplay.ai.aiavatars.history.adapter

import ui.adapter.core.AdapterContext

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.jvm.internal.Intrinsics

import listeners.ListenerNotifier

import playback.PlaybackEventListener

/**
 * Playback event whose constructor arguments are not stored.
 */
class LayoutInflaterAction (
    eventInfo: PlaybackEventListener.EventInfo,
    i: Int,
    firstValue: Long,
    secondValue: Long
) : ListenerNotifier.Event<PlaybackEventListener> {

    companion object {
        @JvmStatic
        fun getLayoutInflater(
            parent: ViewGroup?,
            parentTag: String,
            currentViewHolder: AdapterContext<*, *, *>?,
            identificationTag: String
        ): LayoutInflater {
            // The tags are the parameter names reported when a value is null.
            Intrinsics.checkNotNullParameter(parent, parentTag)
            // Throws when parent or currentViewHolder is null, naming the matching tag, before the
            // inflater is built from the parent's context.
            Intrinsics.checkNotNullParameter(currentViewHolder, identificationTag)
            return LayoutInflater.from(parent!!.context)
        }
    }

    // The listener has nothing to do for this event.
    override fun invoke(listener: PlaybackEventListener) {
    }

}
