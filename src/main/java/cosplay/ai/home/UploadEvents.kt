/*
 * Builds the navigation actions that the home screens hand to a navigation controller. Each nested
 * data class pairs a fixed action id from HomeIds with a Bundle of arguments, and that Bundle is
 * built anew on every read of arguments. Strings go in directly. Object arguments take a
 * Parcelable or Serializable path, chosen by checking their class. Some classes carry properties
 * outside the constructor, so their hashCode and toString are written by hand to include them, and
 * a companion factory gives Java callers a static way to build the AI effect edit action.
 */
package cosplay.ai.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aieffects.edit.model.AiEffectContainerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import java.io.Serializable

class UploadEvents {
    /**
     * Navigates to the upload flow; both constructor values may be null and are written to the
     * bundle even when null.
     */
    data class UploadEvent(
        val uploadArg: UploadBaseArg?,
        val correlationId: String?
    ) : NavDirections {
        override val actionId: Int = HomeIds.action_home_detail_to_upload_nav
        /**
         * Always null, since it is a val set here and never assigned elsewhere in this class, so
         * the bundle always holds null under animatedDiffEntity.
         */
        val animatedDiffEntity: AnimateDiffResultEntity? = null

        /**
         * A new Bundle is made on every read, so a caller that changes the returned bundle does
         * not affect later reads.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check is on the declared class, not on the value, so the same branch runs on
                // every read; a null uploadArg passes the nullable cast and is stored as null. If
                // the class implements neither interface, every read of arguments throws.
                if (Parcelable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
                    bundle.putParcelable("uploadArg", uploadArg as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
                    bundle.putSerializable("uploadArg", uploadArg as Serializable?)
                } else {
                    throw UnsupportedOperationException(UploadBaseArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putString("correlationId", correlationId)
                if (Parcelable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                    bundle.putParcelable("animatedDiffEntity", animatedDiffEntity as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                    bundle.putSerializable("animatedDiffEntity", animatedDiffEntity as Serializable?)
                } else {
                    throw UnsupportedOperationException(AnimateDiffResultEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }

        // animatedDiffEntity is not a constructor property, so it is added here by hand
        override fun hashCode(): Int {
            // Folds the fields with multiplier 31; with all three null the result is 0, and with
            // only correlationId set to a string whose hash is h the result is (0 * 31 + h) * 31 +
            // 0 = 31h.
            var result = uploadArg?.hashCode() ?: 0
            result = result * 31 + (correlationId?.hashCode() ?: 0)
            result = result * 31 + (animatedDiffEntity?.hashCode() ?: 0)
            return result
        }

        /**
         * The text names the upload navigation action rather than this class, so log output shows
         * ActionHomeDetailToUploadNav.
         */
        override fun toString(): String =
            "ActionHomeDetailToUploadNav(uploadArg=$uploadArg, correlationId=$correlationId, animatedDiffEntity=$animatedDiffEntity)"
    }

    /**
     * Sends the three strings to the step video screen under keys that match the property names; a
     * null collection or flowType is stored as null.
     */
    data class ActionHomeDetailToStepVideo(
        val path: String,
        val collection: String?,
        val flowType: String?
    ) : NavDirections {
        override val actionId: Int = HomeIds.action_home_detail_to_step_video

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("path", path)
                bundle.putString("collection", collection)
                bundle.putString("flowType", flowType)
                return bundle
            }
    }

    data class ActionHomeToSelectSkin(
        val path: String,
        val collection: String?,
        val usageState: String?,
        val flowType: String?
    ) : NavDirections {
        /**
         * Always null, as a val set here and never reassigned, and it is written first in the
         * bundle.
         */
        val genderType: String? = null
        override val actionId: Int = HomeIds.action_home_to_select_skin

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("genderType", genderType)
                bundle.putString("path", path)
                bundle.putString("collection", collection)
                // The key is usage_state, not the property name, so the receiving screen must read
                // that key; the gender and steps-remained actions use the same key.
                bundle.putString("usage_state", usageState)
                bundle.putString("flowType", flowType)
                return bundle
            }

        override fun toString(): String =
            "ActionHomeToSelectSkin(genderType=$genderType, path=$path, collection=$collection, usageState=$usageState, flowType=$flowType)"
    }

    /**
     * Carries the same arguments as the select-skin action, without genderType.
     */
    data class ActionHomeDetailToSelectGender(
        val path: String,
        val collection: String?,
        val usageState: String?,
        val flowType: String?
    ) : NavDirections {
        override val actionId: Int = HomeIds.action_home_detail_to_select_gender

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("path", path)
                bundle.putString("collection", collection)
                bundle.putString("usage_state", usageState)
                bundle.putString("flowType", flowType)
                return bundle
            }
    }

    data class ActionHomeDetailToStepsRemained(
        val path: String,
        val collection: String?,
        val usageState: String?,
        val flowType: String?
    ) : NavDirections {
        /**
         * These three are fixed at null, so the bundle always carries null for them; they take
         * part in hashCode and toString but not in the generated equals, which compares only
         * constructor properties.
         */
        val skinType: String? = null
        val genderType: String? = null
        val animatedDiffEntity: AnimateDiffResultEntity? = null
        override val actionId: Int = HomeIds.action_home_detail_to_steps_remained

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("skinType", skinType)
                bundle.putString("genderType", genderType)
                bundle.putString("path", path)
                bundle.putString("collection", collection)
                bundle.putString("usage_state", usageState)
                if (Parcelable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                    bundle.putParcelable("animatedDiffEntity", animatedDiffEntity as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                    bundle.putSerializable("animatedDiffEntity", animatedDiffEntity as Serializable?)
                } else {
                    throw UnsupportedOperationException(AnimateDiffResultEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putString("flowType", flowType)
                return bundle
            }

        // skinType, genderType and animatedDiffEntity are not constructor properties, so they are added here by hand
        override fun hashCode(): Int {
            // The fold starts from skinType and follows the bundle's key order rather than the
            // constructor order; path is non-null, so its hash is added directly. With every
            // nullable field null and path hash p, the result is p * 31^4.
            var result = skinType?.hashCode() ?: 0
            result = result * 31 + (genderType?.hashCode() ?: 0)
            result = result * 31 + path.hashCode()
            result = result * 31 + (collection?.hashCode() ?: 0)
            result = result * 31 + (usageState?.hashCode() ?: 0)
            result = result * 31 + (animatedDiffEntity?.hashCode() ?: 0)
            result = result * 31 + (flowType?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ActionHomeDetailToStepsRemained(skinType=$skinType, genderType=$genderType, path=$path, collection=$collection, usageState=$usageState, animatedDiffEntity=$animatedDiffEntity, flowType=$flowType)"
    }

    /**
     * The edit argument is non-null, so it is cast without a nullable type; the class check picks
     * the same branch on every read and throws if neither interface applies.
     */
    data class ActionFeatureToMelrivanEditNav(
        val melriVanEditArg: AiEffectContainerFragmentRequest
    ) : NavDirections {
        override val actionId: Int = HomeIds.action_feature_to_melrivan_edit_nav

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AiEffectContainerFragmentRequest::class.java)) {
                    bundle.putParcelable("melriVanEditArg", melriVanEditArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AiEffectContainerFragmentRequest::class.java)) {
                    bundle.putSerializable("melriVanEditArg", melriVanEditArg as Serializable)
                } else {
                    throw UnsupportedOperationException(AiEffectContainerFragmentRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    /**
     * Works like the edit action but passes the non-null paywall request under fragmentRequest.
     */
    data class ActionFeatureDetailToPaywall(
        val fragmentRequest: PaywallManagerFragmentRequest
    ) : NavDirections {
        override val actionId: Int = HomeIds.action_feature_detail_to_paywall

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                    bundle.putParcelable("fragmentRequest", fragmentRequest as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
                    bundle.putSerializable("fragmentRequest", fragmentRequest as Serializable)
                } else {
                    throw UnsupportedOperationException(PaywallManagerFragmentRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    companion object UploadEventsFactory {
        @JvmStatic
        fun createMelriVanEditNav(melriVanEditArg: AiEffectContainerFragmentRequest): ActionFeatureToMelrivanEditNav {
            return ActionFeatureToMelrivanEditNav(melriVanEditArg)
        }
    }
}
