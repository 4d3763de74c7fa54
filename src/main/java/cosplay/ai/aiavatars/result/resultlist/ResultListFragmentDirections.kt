/*
 * Builds the navigation actions that leave the result list screen. Each nested class names its
 * destination through actionId and packs its fields into a fresh Bundle whenever arguments is
 * read. String fields go in with putString. Object fields are checked by class at that moment and
 * stored as Parcelable or Serializable, and an UnsupportedOperationException is thrown otherwise.
 * The private constructor leaves the nested classes as the only things this file lets callers
 * create, and the receiving destination must read the same keys the getters write.
 */
package cosplay.ai.aiavatars.result.resultlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources4.ViewIds
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import java.io.Serializable

public class ResultListFragmentDirections private constructor() {
  public data class ActionResultToSelectSkin(
    val path: String,
    val collection: String?,
    val usageState: String?,
    val flowType: String?,
  ) : NavDirections {
    /**
     * The id comes from the shared ViewIds table and picks which navigation action the controller
     * runs.
     */
    public override val actionId: Int = ViewIds.action_result_to_select_skin

    /**
     * This property is declared in the body rather than the constructor, so it is always null and
     * is left out of equals and copy. It is still written to the Bundle and to toString.
     */
    public val genderType: String? = null

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A new Bundle is built on every read, so changing a returned Bundle does not change this
        // object.
        val result = Bundle()
        result.putString("genderType", this.genderType)
        result.putString("path", this.path)
        result.putString("collection", this.collection)
        // The key is usage_state while the property is usageState, so the receiving side must read
        // usage_state, here and in the other actions.
        result.putString("usage_state", this.usageState)
        result.putString("flowType", this.flowType)
        return result
      }

    public override fun toString(): String =
      "ActionResultToSelectSkin(genderType=$genderType, path=$path, collection=$collection, usageState=$usageState, flowType=$flowType)"
  }

  public data class ActionResultToStepsRemained(
    val path: String,
    val collection: String?,
    val usageState: String?,
    val flowType: String?,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_result_to_steps_remained

    /**
     * Like genderType, these three body properties stay null, so they always reach the Bundle as
     * null entries.
     */
    public val skinType: String? = null

    public val genderType: String? = null

    public val animatedDiffEntity: AnimateDiffResultEntity? = null

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("skinType", this.skinType)
        result.putString("genderType", this.genderType)
        result.putString("path", this.path)
        result.putString("collection", this.collection)
        result.putString("usage_state", this.usageState)
        // The branch is chosen from the entity class, not from the value. A null entity is still
        // stored under animatedDiffEntity through whichever put call matches the class.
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

    /**
     * Folds the seven values in toString order with multiplier 31, counting null as 0. Unlike the
     * generated equals, it also takes in the three body properties; since they are always null,
     * each adds 0.
     */
    public override fun hashCode(): Int {
      var result = skinType?.hashCode() ?: 0
      result = result * 31 + (genderType?.hashCode() ?: 0)
      result = result * 31 + path.hashCode()
      result = result * 31 + (collection?.hashCode() ?: 0)
      result = result * 31 + (usageState?.hashCode() ?: 0)
      result = result * 31 + (animatedDiffEntity?.hashCode() ?: 0)
      result = result * 31 + (flowType?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
      "ActionResultToStepsRemained(skinType=$skinType, genderType=$genderType, path=$path, collection=$collection, usageState=$usageState, animatedDiffEntity=$animatedDiffEntity, flowType=$flowType)"
  }

  public data class ActionResultToSelectGender(
    val path: String,
    val collection: String?,
    val usageState: String?,
    val flowType: String?,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_result_to_select_gender

    /**
     * Unlike the other two string actions, this one writes no genderType key at all, rather than a
     * null one.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("path", this.path)
        result.putString("collection", this.collection)
        result.putString("usage_state", this.usageState)
        result.putString("flowType", this.flowType)
        return result
      }
  }

  public data class ActionFragmentResultToPaywall(
    public val fragmentRequest: PaywallManagerFragmentRequest,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_fragment_result_to_paywall

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // fragmentRequest is not nullable, so the cast is to a non-null type and the key always
        // holds a value.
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
   * All three fields default to null, so the action can be built with no arguments. Each is still
   * written to the Bundle, as null where unset.
   */
  public data class ActionResultToUploadNav(
    public val uploadArg: UploadBaseArg? = null,
    public val correlationId: String? = null,
    public val animatedDiffEntity: AnimateDiffResultEntity? = null,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_result_to_upload_nav

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // uploadArg and animatedDiffEntity are checked separately, so either class failing both
        // checks throws before the Bundle is returned.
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

  public companion object
}
