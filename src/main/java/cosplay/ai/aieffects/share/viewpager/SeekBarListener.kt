/*
 * Turns seek bar movement into the composer's progress, as a fraction of the bar's max, and
 * redraws the preview.
 */
package cosplay.ai.aieffects.share.viewpager

import android.widget.SeekBar

class SeekBarListener(private val fragment: VideoFragment)
    : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar?, i: Int, fromUser: Boolean) {
        val max = seekBar!!.max.toFloat()
        // For example, i = 50 with max = 200 gives 0.25.
        val progress = i / max
        // Only drags by the user move the composer, while programmatic progress changes just
        // redraw.
        if (fromUser) {
            fragment.composer.progress = progress
        }
        fragment.refreshPreview()
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }
    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
