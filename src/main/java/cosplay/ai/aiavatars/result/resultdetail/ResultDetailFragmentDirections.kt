/*
 * Builds the navigation actions that leave the result detail screen. Each nested class pairs a
 * fixed action id from ViewIds with the argument Bundle its destination reads.
 * NavController.navigate reads actionId and then arguments, and the Bundle is rebuilt on every
 * read, so nothing is shared between reads or instances. Object arguments are stored as Parcelable
 * when their declared class allows it, otherwise as Serializable. Any other type fails only when
 * arguments is read, not when the action is constructed.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aiavatars.steps.crop.model.StepCropFragmentData
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import java.io.Serializable
import app.resources4.ViewIds

class ResultDetailFragmentDirections {

  /**
   * requestKey defaults to RESULT_BUNDLE_STEP_FACE_CROP only when the constructor is called
   * directly; the companion factory always takes it explicitly.
   */
  data class ActionResultDetailToFragmentStepCrop(
    val requestKey: String = "RESULT_BUNDLE_STEP_FACE_CROP",
    val selectedPicture: StepCropFragmentData,
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_result_detail_to_fragment_step_crop

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("requestKey", this.requestKey)
        // The check runs against the declared class StepCropFragmentData, not the runtime object,
        // so every instance takes the same branch; Parcelable wins when a type implements both
        // interfaces.
        if (Parcelable::class.java.isAssignableFrom(StepCropFragmentData::class.java)) {
          result.putParcelable("selectedPicture", this.selectedPicture as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StepCropFragmentData::class.java)) {
          result.putSerializable("selectedPicture", this.selectedPicture as Serializable)
        } else {
          // Reached only if StepCropFragmentData implements neither interface; the exception
          // surfaces at the moment arguments is read, not at construction.
          throw UnsupportedOperationException(StepCropFragmentData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * All three arguments may be null; the nullable casts below store the key with a null value
   * rather than omitting it, so the destination finds the key present but null.
   */
  data class ActionResultDetailToUploadNav(
    val uploadArg: UploadBaseArg?,
    val correlationId: String? = null,
    val animatedDiffEntity: AnimateDiffResultEntity? = null,
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_result_detail_to_upload_nav

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each object-typed argument gets its own Parcelable-then-Serializable check, so uploadArg
        // and animatedDiffEntity can end up stored differently if their classes differ.
        if (Parcelable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
          result.putParcelable("uploadArg", this.uploadArg as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
          result.putSerializable("uploadArg", this.uploadArg as Serializable?)
        } else {
          throw UnsupportedOperationException(UploadBaseArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("correlationId", this.correlationId)
        if (Parcelable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
          result.putParcelable("animatedDiffEntity", this.animatedDiffEntity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
          result.putSerializable("animatedDiffEntity", this.animatedDiffEntity as Serializable?)
        } else {
          throw UnsupportedOperationException(AnimateDiffResultEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * path is the only non-null argument; collection, usageState and flowType have no defaults and
   * must be passed, though null is allowed.
   */
  data class ActionResultDetailToStepsRemained(
    val skinType: String? = null,
    val genderType: String? = null,
    val path: String,
    val collection: String?,
    val usageState: String?,
    val animatedDiffEntity: AnimateDiffResultEntity? = null,
    val flowType: String?,
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_result_detail_to_steps_remained

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("skinType", this.skinType)
        result.putString("genderType", this.genderType)
        result.putString("path", this.path)
        result.putString("collection", this.collection)
        // The Bundle key is usage_state, not usageState, here and in the two actions below; a
        // destination reading the camelCase key would get null.
        result.putString("usage_state", this.usageState)
        if (Parcelable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
          result.putParcelable("animatedDiffEntity", this.animatedDiffEntity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
          result.putSerializable("animatedDiffEntity", this.animatedDiffEntity as Serializable?)
        } else {
          throw UnsupportedOperationException(AnimateDiffResultEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("flowType", this.flowType)
        return result
      }
  }

  /**
   * Unlike the upload action, the request is non-null and cast without a nullable type, so the
   * Bundle always holds a value under fragmentRequest.
   */
  data class ActionFragmentResultDetailToPaywall(
    val fragmentRequest: PaywallManagerFragmentRequest,
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_fragment_result_detail_to_paywall

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
          result.putParcelable("fragmentRequest", this.fragmentRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
          result.putSerializable("fragmentRequest", this.fragmentRequest as Serializable)
        } else {
          throw UnsupportedOperationException(PaywallManagerFragmentRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries only strings, so reading arguments can never throw; the keys match the steps-remained
   * action minus skinType and animatedDiffEntity.
   */
  data class ActionResultToSelectSkin(
    val genderType: String? = null,
    val path: String,
    val collection: String?,
    val usageState: String?,
    val flowType: String?,
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_result_to_select_skin

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("genderType", this.genderType)
        result.putString("path", this.path)
        result.putString("collection", this.collection)
        result.putString("usage_state", this.usageState)
        result.putString("flowType", this.flowType)
        return result
      }
  }

  /**
   * Same string arguments as the select-skin action, without genderType.
   */
  data class ActionResultDetailToSelectGender(
    val path: String,
    val collection: String?,
    val usageState: String?,
    val flowType: String?,
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_result_detail_to_select_gender

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("path", this.path)
        result.putString("collection", this.collection)
        result.putString("usage_state", this.usageState)
        result.putString("flowType", this.flowType)
        return result
      }
  }

  /**
   * Factories exist for only two of the six actions; the other four are built through their
   * constructors.
   */
  companion object {
    fun actionFragmentResultDetailToPaywall(fragmentRequest: PaywallManagerFragmentRequest):
        ActionFragmentResultDetailToPaywall = ActionFragmentResultDetailToPaywall(fragmentRequest)

    /**
     * Unlike the constructor, this factory has no default for requestKey, so a caller wanting the
     * default key must use the constructor.
     */
    fun actionResultDetailToFragmentStepCrop(requestKey: String, selectedPicture: StepCropFragmentData) =
      ActionResultDetailToFragmentStepCrop(requestKey, selectedPicture)
  }

}
