/*
 * Rebuilds the upload screen's navigation arguments from a Bundle. All three keys must be present,
 * though any of their values may be null. Keys are read in order, and the first missing one throws
 * IllegalArgumentException. The two object arguments are read as stored Parcelable or Serializable
 * values and cast to their types, while correlationId is read with getString.
 */
package cosplay.ai.aiavatars.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import java.io.Serializable

data class UploadFragmentArgs(
    val uploadArg: UploadBaseArg?,
    val correlationId: String?,
    val animatedDiffEntity: AnimateDiffResultEntity?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadFragmentArgs {
            // The bundle's class loader is set to this class's loader so that Parcelable values of
            // app classes can be unmarshalled.
            bundle.classLoader = UploadFragmentArgs::class.java.classLoader
            val uploadArgValue = when {
                // Only the key has to be present. If uploadArg is stored as null, the result is a
                // null uploadArg rather than an exception.
                !bundle.containsKey("uploadArg") ->
                    throw IllegalArgumentException("Required argument \"uploadArg\" is missing and does not have an android:defaultValue")
                // The check tests the declared class, not the stored value. It throws
                // UnsupportedOperationException only if UploadBaseArg is neither Parcelable nor
                // Serializable.
                !Parcelable::class.java.isAssignableFrom(UploadBaseArg::class.java) &&
                        !Serializable::class.java.isAssignableFrom(UploadBaseArg::class.java) ->
                    throw UnsupportedOperationException(
                        "${UploadBaseArg::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                else -> bundle["uploadArg"] as UploadBaseArg?
            }

            // A correlationId stored as null passes this check, and getString then returns null.
            val correlationIdValue = when {
                !bundle.containsKey("correlationId") ->
                    throw IllegalArgumentException("Required argument \"correlationId\" is missing and does not have an android:defaultValue")
                else -> bundle.getString("correlationId")
            }

            val animatedDiffEntityValue = when {
                !bundle.containsKey("animatedDiffEntity") ->
                    throw IllegalArgumentException("Required argument \"animatedDiffEntity\" is missing and does not have an android:defaultValue")
                !Parcelable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java) &&
                        !Serializable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java) ->
                    throw UnsupportedOperationException(
                        "${AnimateDiffResultEntity::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                else -> bundle["animatedDiffEntity"] as AnimateDiffResultEntity?
            }

            return UploadFragmentArgs(
                uploadArg = uploadArgValue,
                correlationId = correlationIdValue,
                animatedDiffEntity = animatedDiffEntityValue
            )
        }
    }
}
