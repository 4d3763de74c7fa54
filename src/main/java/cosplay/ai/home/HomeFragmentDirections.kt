/*
 * Builds the navigation requests the home screen can issue, each pairing a fixed action id from R
 * with a Bundle of arguments for the destination. Callers get them from the companion factory
 * functions and hand the NavDirections to a NavController, which reads actionId and arguments.
 * Every arguments getter creates a fresh Bundle on each read, so no state is shared between reads.
 * Object arguments are stored as Parcelable when their declared type implements it, otherwise as
 * Serializable, and reading arguments throws if neither applies. The string keys written here must
 * match the names the destinations read back.
 */
package cosplay.ai.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aieffects.edit.model.AiEffectContainerFragmentRequest
import cosplay.ai.home.adapter.section.HomeSectionData
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; it only groups the nested
 * action types and the companion factories.
 */
public class HomeFragmentDirections private constructor() {
  /**
   * As a data class, equals and hashCode cover only melriVanEditArg, because actionId is declared
   * in the body; it is constant per class anyway.
   */
  public data class ActionHomeToMelrivanEditNav(
    public val melriVanEditArg: AiEffectContainerFragmentRequest,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_to_melrivan_edit_nav

    @Suppress("CHECKRESULT")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check inspects the declared class, not the runtime object, so every instance takes
        // the same branch; Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(AiEffectContainerFragmentRequest::class.java)) {
          // This is a non-null cast: the property type forbids null, so the Bundle always holds a
          // value under this key.
          result.putParcelable("melriVanEditArg", this.melriVanEditArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AiEffectContainerFragmentRequest::class.java)) {
          result.putSerializable("melriVanEditArg", this.melriVanEditArg as Serializable)
        } else {
          // This is reached only when the declared type implements neither interface; the failure
          // surfaces when arguments is read during navigation, not when the object is built.
          throw UnsupportedOperationException(AiEffectContainerFragmentRequest::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionHomeToPaywall(
    public val fragmentRequest: PaywallManagerFragmentRequest,
  ) : NavDirections {
    /**
     * This follows the same pattern as the edit action: one required request object is stored
     * under the key fragmentRequest.
     */
    public override val actionId: Int = R.id.action_home_to_paywall

    @Suppress("CHECKRESULT")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
          result.putParcelable("fragmentRequest", this.fragmentRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaywallManagerFragmentRequest::class.java)) {
          result.putSerializable("fragmentRequest", this.fragmentRequest as Serializable)
        } else {
          throw UnsupportedOperationException(PaywallManagerFragmentRequest::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This is a plain class with hand-written equals, hashCode and toString, so that genderType,
   * declared in the body, takes part in them; a data class would compare only the constructor
   * values.
   */
  public class ActionHomeToSelectSkin(
    public val path: String,
    public val collection: String?,
    public val usageState: String?,
    public val flowType: String?,
  ) : NavDirections {
    /**
     * No constructor or factory parameter sets this, so it is null on every instance and the
     * bundle always carries a null genderType.
     */
    public val genderType: String? = null

    public override val actionId: Int = R.id.action_home_to_select_skin

    @Suppress("CHECKRESULT")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("genderType", this.genderType)
        result.putString("path", this.path)
        result.putString("collection", this.collection)
        // The key is usage_state, not usageState; the destination must read that exact key.
        result.putString("usage_state", this.usageState)
        result.putString("flowType", this.flowType)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // This compares exact classes rather than using an is check, so only instances of this very
      // class can be equal.
      if (other == null || other::class != this::class) return false

      other as ActionHomeToSelectSkin

      if (genderType != other.genderType) return false
      if (path != other.path) return false
      if (collection != other.collection) return false
      if (usageState != other.usageState) return false
      if (flowType != other.flowType) return false

      return true
    }

    public override fun hashCode(): Int {
      // Each field is folded in with a multiplier of 31, and each null adds 0. For example, path
      // "a" with everything else null gives 97, then 3007, 93217 and 2889727, which is 97 times 31
      // cubed.
      var result = genderType?.hashCode() ?: 0
      result = 31 * result + path.hashCode()
      result = 31 * result + (collection?.hashCode() ?: 0)
      result = 31 * result + (usageState?.hashCode() ?: 0)
      result = 31 * result + (flowType?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionHomeToSelectSkin(genderType=$genderType, path=$path, collection=$collection, usageState=$usageState, flowType=$flowType)"
  }

  /**
   * Default values let callers pass only uploadArg; all three values may be null.
   */
  public data class ActionHomeToUploadNav(
    public val uploadArg: UploadBaseArg?,
    public val correlationId: String? = null,
    public val animatedDiffEntity: AnimateDiffResultEntity? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_to_upload_nav

    @Suppress("CHECKRESULT")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
          // The nullable cast means a null uploadArg is stored as a null entry rather than
          // skipped, so the key is present either way.
          result.putParcelable("uploadArg", this.uploadArg as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
          result.putSerializable("uploadArg", this.uploadArg as Serializable?)
        } else {
          throw UnsupportedOperationException(UploadBaseArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null correlationId is still put under its key.
        result.putString("correlationId", this.correlationId)
        // This is checked separately from uploadArg, so this type can throw on its own after the
        // earlier entries were already written into the Bundle that is then discarded.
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
   * This has the same shape as ActionHomeToSelectSkin, but adds three body properties that equals,
   * hashCode and toString all include.
   */
  public class ActionHomeToStepsRemained(
    public val path: String,
    public val collection: String?,
    public val usageState: String?,
    public val flowType: String?,
  ) : NavDirections {
    /**
     * skinType, genderType and animatedDiffEntity are fixed at null; the factory passes only the
     * four constructor values.
     */
    public val skinType: String? = null

    public val genderType: String? = null

    public val animatedDiffEntity: AnimateDiffResultEntity? = null

    public override val actionId: Int = R.id.action_home_to_steps_remained

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("skinType", this.skinType)
        result.putString("genderType", this.genderType)
        result.putString("path", this.path)
        result.putString("collection", this.collection)
        result.putString("usage_state", this.usageState)
        // This runs even though animatedDiffEntity is always null, so its declared type must still
        // implement Parcelable or Serializable or reading arguments throws.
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

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionHomeToStepsRemained

      if (skinType != other.skinType) return false
      if (genderType != other.genderType) return false
      if (path != other.path) return false
      if (collection != other.collection) return false
      if (usageState != other.usageState) return false
      if (animatedDiffEntity != other.animatedDiffEntity) return false
      if (flowType != other.flowType) return false

      return true
    }

    public override fun hashCode(): Int {
      // This uses the same 31-multiplier fold in field order. With only path set, the result is
      // path.hashCode() times 31 to the fourth power, since four fields follow path.
      var result = skinType?.hashCode() ?: 0
      result = 31 * result + (genderType?.hashCode() ?: 0)
      result = 31 * result + path.hashCode()
      result = 31 * result + (collection?.hashCode() ?: 0)
      result = 31 * result + (usageState?.hashCode() ?: 0)
      result = 31 * result + (animatedDiffEntity?.hashCode() ?: 0)
      result = 31 * result + (flowType?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionHomeToStepsRemained(skinType=$skinType, genderType=$genderType, path=$path, collection=$collection, usageState=$usageState, animatedDiffEntity=$animatedDiffEntity, flowType=$flowType)"
  }

  /**
   * A null section is allowed and is stored as a null entry under the key section.
   */
  public class ActionHomeToFeatureDetail(
    public val section: HomeSectionData?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_to_feature_detail

    @Suppress("CHECKRESULT")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HomeSectionData::class.java)) {
          result.putParcelable("section", this.section as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HomeSectionData::class.java)) {
          result.putSerializable("section", this.section as Serializable?)
        } else {
          throw UnsupportedOperationException(HomeSectionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionHomeToFeatureDetail

      if (section != other.section) return false

      return true
    }

    /**
     * A null section hashes to 0, which agrees with equals treating two null sections as equal.
     */
    public override fun hashCode(): Int = section?.hashCode() ?: 0

    public override fun toString(): String = "ActionHomeToFeatureDetail(section=$section)"
  }

  /**
   * Unlike ActionHomeToSelectSkin, this action sends no genderType key, only the four constructor
   * values.
   */
  public data class ActionHomeToSelectGender(
    public val path: String,
    public val collection: String?,
    public val usageState: String?,
    public val flowType: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_to_select_gender

    @Suppress("CHECKRESULT")
    public override val arguments: Bundle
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
   * This action carries no usage_state; only path, collection and flowType reach the destination.
   */
  public data class ActionHomeToStepVideo(
    public val path: String,
    public val collection: String?,
    public val flowType: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_to_step_video

    @Suppress("CHECKRESULT")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("path", this.path)
        result.putString("collection", this.collection)
        result.putString("flowType", this.flowType)
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries an action id with an empty argument set, used for
     * destinations that need no input.
     */
    public fun dialogFeedbackAction(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_dialog_feedback)

    public fun actionHomeToMelrivanEditNav(melriVanEditArg: AiEffectContainerFragmentRequest):
        NavDirections = ActionHomeToMelrivanEditNav(melriVanEditArg)

    public fun actionHomeToPaywall(fragmentRequest: PaywallManagerFragmentRequest): NavDirections =
        ActionHomeToPaywall(fragmentRequest)

    public fun actionHomeToSelectSkin(path: String, collection: String?, usageState: String?,
        flowType: String?): NavDirections =
        ActionHomeToSelectSkin(path, collection, usageState, flowType)

    /**
     * These defaults mirror the constructor's, so callers may omit correlationId and
     * animatedDiffEntity.
     */
    public fun actionHomeToUploadNav(uploadArg: UploadBaseArg?, correlationId: String? = null,
        animatedDiffEntity: AnimateDiffResultEntity? = null): NavDirections =
        ActionHomeToUploadNav(uploadArg, correlationId, animatedDiffEntity)

    /**
     * Only the four string values can be supplied here; the destination always receives null for
     * skinType, genderType and animatedDiffEntity.
     */
    public fun actionHomeToStepsRemained(path: String, collection: String?, usageState: String?,
        flowType: String?): NavDirections =
        ActionHomeToStepsRemained(path, collection, usageState, flowType)

    public fun actionHomeToFeatureDetail(section: HomeSectionData?): NavDirections =
        ActionHomeToFeatureDetail(section)

    public fun actionHomeToSelectGender(path: String, collection: String?, usageState: String?,
        flowType: String?): NavDirections =
        ActionHomeToSelectGender(path, collection, usageState, flowType)

    public fun actionHomeToStepVideo(path: String, collection: String?, flowType: String?):
        NavDirections = ActionHomeToStepVideo(path, collection, flowType)

    /**
     * History and settings take no arguments, so both return ActionOnlyNavDirections built from
     * their action ids alone.
     */
    public fun actionHomeToHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_history)

    public fun actionHomeToSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_settings)
  }
}
