/*
 * Keeps the one ZoomController the app's screens share; MainActivity makes it on first use.
 */
package zoomconfig

import u5.ZoomController

object ZoomControllerHolder {
    var instance: ZoomController? = null
}
