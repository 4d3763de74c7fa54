/*
 * Tags each navigation destination in UXCam and discards any Exception, so a tagging failure
 * cannot break navigation.
 */
package cosplay.ai.art.generator.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.uxcam.UXCam

class ScreenTagListener(
    private val activity: MainActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        try {
            // A destination without a label falls back to its navigator type name, such as
            // "fragment", so unlabelled screens share one tag.
            val screenName = destination.label?.toString() ?: destination.navigatorName
            UXCam.tagScreenName(screenName)
        } catch (_: Exception) {
        }
    }
}
