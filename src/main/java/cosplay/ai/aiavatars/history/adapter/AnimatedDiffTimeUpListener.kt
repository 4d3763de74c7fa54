/*
 * Shows each string it receives in the holder's text view, reading that view through the holder's
 * binding cast to the animated-row binding type.
 */
package cosplay.ai.aiavatars.history.adapter

import app.ui.history.HistoryAnimatedDiffRowBinding

class AnimatedDiffTimeUpListener(private val holder: HistoryAnimatedDiffRow.ViewHolder) : (String) -> Unit {
    override fun invoke(it: String) {
            (holder.binding as HistoryAnimatedDiffRowBinding).textView.text = it
    }
}
