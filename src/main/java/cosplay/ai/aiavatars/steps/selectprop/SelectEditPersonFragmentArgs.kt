/*
 * Rebuilds the select-person screen arguments from a navigation Bundle. The companion's fromBundle
 * delegates to the private ArgsFactory, which checks each key in turn and throws on the first
 * problem, so a partly filled bundle never yields an instance. uploadArg must be present and
 * non-null; usage_state and existingProduct must be present as keys but may hold null.
 */
package cosplay.ai.aiavatars.steps.selectprop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import java.io.Serializable

data class SelectEditPersonFragmentArgs(
    val uploadArg: UploadBaseArg,
    val usageState: String?,
    val existingProduct: ExistingConsumableFlow?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectEditPersonFragmentArgs {
            return ArgsFactory.fromBundle(bundle)
        }
    }

    private object ArgsFactory {

        fun fromBundle(bundle: Bundle): SelectEditPersonFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the app's Parcelable or
            // Serializable values when they are read below.
            bundle.classLoader = SelectEditPersonFragmentArgs::class.java.classLoader
            val uploadArg: UploadBaseArg?

            if (!bundle.containsKey("uploadArg")) {
                throw IllegalArgumentException("Required argument \"uploadArg\" is missing and does not have an android:defaultValue")
            } else {
                // Guards the typed read: if UploadBaseArg were neither Parcelable nor
                // Serializable, an UnsupportedOperationException is thrown before the value is
                // read.
                if (!Parcelable::class.java.isAssignableFrom(UploadBaseArg::class.java) && !Serializable::class.java.isAssignableFrom(
                        UploadBaseArg::class.java
                    )
                ) {
                    throw UnsupportedOperationException(UploadBaseArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A value of another type under this key fails the cast with
                    // ClassCastException rather than one of the argument errors.
                    uploadArg = bundle["uploadArg"] as UploadBaseArg?
                    if (uploadArg == null) {
                        throw IllegalArgumentException("Argument \"uploadArg\" is marked as non-null but was passed a null value.")
                    } else {
                        val usageState: String?

                        if (!bundle.containsKey("usage_state")) {
                            throw IllegalArgumentException("Required argument \"usage_state\" is missing and does not have an android:defaultValue")
                        } else {
                            // The bundle key is usage_state while the property is usageState; a
                            // key present with a null value gives a null usageState.
                            usageState = bundle.getString("usage_state")

                            val existingProduct: ExistingConsumableFlow?

                            if (!bundle.containsKey("existingProduct")) {
                                throw IllegalArgumentException("Required argument \"existingProduct\" is missing and does not have an android:defaultValue")
                            } else {
                                if (!Parcelable::class.java.isAssignableFrom(ExistingConsumableFlow::class.java) && !Serializable::class.java.isAssignableFrom(
                                        ExistingConsumableFlow::class.java
                                    )
                                ) {
                                    throw UnsupportedOperationException(ExistingConsumableFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                } else {
                                    // Example: a bundle holding existingProduct mapped to null
                                    // returns args with a null existingProduct, but a bundle
                                    // lacking that key throws at the check above.
                                    existingProduct = bundle["existingProduct"] as ExistingConsumableFlow?
                                    return SelectEditPersonFragmentArgs(
                                        uploadArg, usageState, existingProduct
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
