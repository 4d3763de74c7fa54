/*
 * Rebuilds the welcome video screen's arguments from a Bundle. The path key must be present and
 * non-null, while collection and flowType must be present but may hold null. A missing key or a
 * null path ends in IllegalArgumentException.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import android.os.Bundle
import androidx.navigation.NavArgs

data class WelcomeVideoFragmentArgs(
    val path: String,
    val collection: String?,
    val flowType: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeVideoFragmentArgs {
            // The class loader is set before any read, so packed values in the Bundle load with
            // this class's loader.
            bundle.classLoader = WelcomeVideoFragmentArgs::class.java.classLoader
            val __path: String? = if (bundle.containsKey("path")) {
                bundle.getString("path")
            } else {
                throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            }
            if (__path == null) {
                throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
            }
            // Presence and value are checked separately. If collection is mapped to null, the
            // result has a null collection, but if the key is absent, the method throws.
            val __collection: String?
            if (bundle.containsKey("collection")) {
                __collection = bundle.getString("collection")
            } else {
                throw IllegalArgumentException("Required argument \"collection\" is missing and does not have an android:defaultValue")
            }
            val flowType: String?
            if (bundle.containsKey("flowType")) {
                flowType = bundle.getString("flowType")
            } else {
                throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
            }
            return WelcomeVideoFragmentArgs(__path, __collection, flowType)
        }
    }
}
