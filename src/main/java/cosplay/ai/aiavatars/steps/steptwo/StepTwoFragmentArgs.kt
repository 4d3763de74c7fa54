/*
 * Holds the seven navigation arguments of the step-two fragment and rebuilds them from a Bundle.
 * fromBundle requires every key to be present and checks them in declaration order, throwing
 * IllegalArgumentException at the first missing one. A present key holding null is accepted for
 * every field except path. The usageState property is read from the key "usage_state", while every
 * other key matches its property name.
 */
package cosplay.ai.aiavatars.steps.steptwo

import android.os.Bundle
import android.os.Parcelable
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Every property except path is nullable, matching which keys fromBundle lets hold null.
 */
data class StepTwoFragmentArgs(
    val skinType: String?,
    val genderType: String?,
    val path: String,
    val collection: String?,
    val usageState: String?,
    val animatedDiffEntity: AnimateDiffResultEntity?,
    val flowType: String?
):  NavArgs{

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepTwoFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the
            // AnimateDiffResultEntity entry using this app's classes.
            bundle.classLoader = StepTwoFragmentArgs::class.java.classLoader
            val skinType: String?
            if (bundle.containsKey("skinType")) {
                skinType = bundle.getString("skinType")
            } else {
                throw IllegalArgumentException("Required argument \"skinType\" is missing and does not have an android:defaultValue")
            }
            val genderType: String?
            if (bundle.containsKey("genderType")) {
                genderType = bundle.getString("genderType")
            } else {
                throw IllegalArgumentException("Required argument \"genderType\" is missing and does not have an android:defaultValue")
            }
            val path: String?
            if (bundle.containsKey("path")) {
                path = bundle.getString("path")
                // path is the one key where presence alone is not enough. For example, a bundle
                // with path=null throws here, whereas skinType=null simply yields a null property.
                if (path == null) {
                    throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            }
            val collection: String?
            if (bundle.containsKey("collection")) {
                collection = bundle.getString("collection")
            } else {
                throw IllegalArgumentException("Required argument \"collection\" is missing and does not have an android:defaultValue")
            }
            // The bundle key is snake_case, so callers must put "usage_state", not "usageState".
            val usage_state: String?
            if (bundle.containsKey("usage_state")) {
                usage_state = bundle.getString("usage_state")
            } else {
                throw IllegalArgumentException("Required argument \"usage_state\" is missing and does not have an android:defaultValue")
            }
            val animatedDiffEntity: AnimateDiffResultEntity?
            if (bundle.containsKey("animatedDiffEntity")) {
                // This check depends only on the class, not on the bundle contents, so for a
                // present key it either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                    // bundle.get is untyped. The cast to the nullable type lets a stored null
                    // through, but a stored value of another type throws ClassCastException.
                    animatedDiffEntity =
                        bundle.get("animatedDiffEntity") as AnimateDiffResultEntity?
                } else {
                    throw UnsupportedOperationException(AnimateDiffResultEntity::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"animatedDiffEntity\" is missing and does not have an android:defaultValue")
            }
            val flowType: String?
            if (bundle.containsKey("flowType")) {
                flowType = bundle.getString("flowType")
            } else {
                throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
            }
            // Values are passed by position in constructor order, so reordering the properties
            // requires changing this call.
            return StepTwoFragmentArgs(
                skinType,
                genderType,
                path,
                collection,
                usage_state,
                animatedDiffEntity,
                flowType
            )
        }
    }
}
