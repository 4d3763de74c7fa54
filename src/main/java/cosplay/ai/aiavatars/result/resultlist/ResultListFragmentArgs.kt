/*
 * Builds the typed arguments of the result list screen from a navigation Bundle by reading its
 * single resultNavArg entry.
 */
package cosplay.ai.aiavatars.result.resultlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cosplay.ai.aiavatars.common.data.model.navigation.ResultNavigationData
import java.io.Serializable

/**
 * @param resultNavArg The result navigation data
 */
data class ResultListFragmentArgs(
    val resultNavArg: ResultNavigationData?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultListFragmentArgs {
            // The class loader must be set before reading, or an app-defined Parcelable in the
            // Bundle could not be unmarshalled.
            bundle.setClassLoader(ResultListFragmentArgs::class.java.classLoader)
            val __resultNavArg : ResultNavigationData?
            if (bundle.containsKey("resultNavArg")) {
                if (Parcelable::class.java.isAssignableFrom(ResultNavigationData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ResultNavigationData::class.java)) {
                    // The cast succeeds only if the stored object is a ResultNavigationData or
                    // null.
                    __resultNavArg = bundle.get("resultNavArg") as ResultNavigationData?
                } else {
                    throw UnsupportedOperationException(ResultNavigationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultNavArg\" is missing and does not have an android:defaultValue")
            }
            return ResultListFragmentArgs(__resultNavArg)
        }
    }
}
