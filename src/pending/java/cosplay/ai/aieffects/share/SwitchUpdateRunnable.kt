/*
 * Applies a pending switch state to the fragment: it sets the switch silently, moves the view
 * pager and refreshes the zoom listener, then clears the pending state.
 */
package cosplay.ai.aieffects.share

class SwitchUpdateRunnable(
    val fragment: MelriVanShareFragmentNew,
    val isChecked: Boolean,
    val videoMode: Boolean
) : Runnable {

    override fun run() {
        val z = isChecked
        val z2 = videoMode
        fragment.binding?.sectionSwitch?.setCheckedWithoutListener(z)
        // Checked shows page 1 and unchecked shows page 0; videoMode leads to the same page either
        // way.
        if (z) {
            if (z2) {
                fragment.binding?.viewPager?.setCurrentItem(1)
            } else {
                fragment.binding?.viewPager?.setCurrentItem(1)
            }
            fragment.updateZoomListener()
        } else {
            if (z2) {
                fragment.binding?.viewPager?.setCurrentItem(0)
            } else {
                fragment.binding?.viewPager?.setCurrentItem(0)
            }
            fragment.updateZoomListener()
        }
        fragment.viewModel.setSwitchChecked(null)
    }
}
