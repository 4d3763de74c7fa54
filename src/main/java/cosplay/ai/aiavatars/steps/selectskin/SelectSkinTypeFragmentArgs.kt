/*
 * Holds the typed navigation arguments for the skin-selection fragment and reads them out of a
 * Bundle. ArgsParser checks each key in turn and stops at the first problem with an
 * IllegalArgumentException. fromBundle is the entry point that callers use. All five keys must be
 * present, but only path must also be non-null.
 */
package cosplay.ai.aiavatars.steps.selectskin

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectSkinTypeFragmentArgs(
    val genderType: String?,
    val path: String,
    val collection: String?,
    val usageState: String?,
    val flowType: String?
) : NavArgs {

    companion object {

        object ArgsParser {
            fun parse(bundle: Bundle): SelectSkinTypeFragmentArgs {
                // The bundle is pointed at this class's loader before any value is read from it.
                bundle.classLoader = SelectSkinTypeFragmentArgs::class.java.classLoader
                // Presence is checked with containsKey, not by value. A key that is present but
                // mapped to null gives a null genderType instead of an exception.
                val genderType = if (bundle.containsKey("genderType")) {
                    bundle.getString("genderType")
                } else {
                    throw IllegalArgumentException("Required argument \"genderType\" is missing and does not have an android:defaultValue")
                }
                // path is the only strict field: a missing key and a key stored with a null value
                // both throw IllegalArgumentException.
                val path = if (bundle.containsKey("path")) {
                    bundle.getString("path") ?: throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
                }
                val collection = if (bundle.containsKey("collection")) {
                    bundle.getString("collection")
                } else {
                    throw IllegalArgumentException("Required argument \"collection\" is missing and does not have an android:defaultValue")
                }
                // The bundle key is "usage_state" while the property is usageState.
                // ActionSelectskinToStepTwo writes the same key, so the two must change together.
                val usageState = if (bundle.containsKey("usage_state")) {
                    bundle.getString("usage_state")
                } else {
                    throw IllegalArgumentException("Required argument \"usage_state\" is missing and does not have an android:defaultValue")
                }
                val flowType = if (bundle.containsKey("flowType")) {
                    bundle.getString("flowType")
                } else {
                    throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
                }
                return SelectSkinTypeFragmentArgs(genderType, path, collection, usageState, flowType)
            }
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectSkinTypeFragmentArgs {
            return ArgsParser.parse(bundle)
        }
    }
}
