/*
 * Rebuilds the select-style screen's required uploadArg from a navigation Bundle and wraps it in a
 * value holder whose equality depends on that argument alone. The companion's fromBundle is
 * annotated @JvmStatic so Java callers can invoke it statically, and it hands all the work to
 * Factory.fromBundle. That method rejects a missing key or a null value, so uploadArg is non-null
 * for every instance built through it.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import java.io.Serializable

class SelectStyleFragmentArgs(val uploadArg: UploadBaseArg) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectStyleFragmentArgs) {
            return false
        }
        if (this.uploadArg != other.uploadArg) {
            return false
        }
        return true
    }

    /**
     * Matches equals, which also compares only uploadArg.
     */
    override fun hashCode(): Int {
        var result = uploadArg.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectStyleFragmentArgs(uploadArg=$uploadArg)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectStyleFragmentArgs {
            return Factory.fromBundle(bundle)
        }
    }

    object Factory {
        fun fromBundle(bundle: Bundle): SelectStyleFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable
            // classes when the value is read.
            bundle.classLoader = SelectStyleFragmentArgs::class.java.classLoader
            val __uploadArg : UploadBaseArg?
            if (bundle.containsKey("uploadArg")) {
                if (Parcelable::class.java.isAssignableFrom(UploadBaseArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
                    // bundle.get returns the stored object whichever put method stored it, so the
                    // same cast covers both Parcelable and Serializable values.
                    __uploadArg = bundle.get("uploadArg") as UploadBaseArg?
                } else {
                    throw UnsupportedOperationException(UploadBaseArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__uploadArg == null) {
                    throw IllegalArgumentException("Argument \"uploadArg\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a null value are separate errors, each thrown as
                // IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"uploadArg\" is missing and does not have an android:defaultValue")
            }
            return SelectStyleFragmentArgs(__uploadArg)
        }
    }
}
