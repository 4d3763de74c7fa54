/*
 * Holds the four navigation arguments of the gender step as typed fields. They are read from a
 * Bundle by fromBundle, and the class gives value-based toString, hashCode and equals.
 */
package cosplay.ai.aiavatars.steps.selectgender

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SelectGenderTypeFragmentArgs(
  public val path: String,
  public val collection: String?,
  public val usageState: String?,
  public val flowType: String?,
) : NavArgs {
  /**
   * For example, path "p" with the other three fields null prints as
   * SelectGenderTypeFragmentArgs(path=p, collection=null, usageState=null, flowType=null).
   */
  override fun toString(): String = buildString {
    append("SelectGenderTypeFragmentArgs(")
    append("path=")
    append(path)
    append(", ")
    append("collection=")
    append(collection)
    append(", ")
    append("usageState=")
    append(usageState)
    append(", ")
    append("flowType=")
    append(flowType)
    append(")")
  }

  /**
   * Combines the fields in declaration order with multiplier 31, counting a null field as 0. Two
   * args that are equal under equals therefore give the same hash.
   */
  override fun hashCode(): Int {
    var result = path.hashCode()
    result = 31 * result + (collection?.hashCode() ?: 0)
    result = 31 * result + (usageState?.hashCode() ?: 0)
    result = 31 * result + (flowType?.hashCode() ?: 0)
    return result
  }

  /**
   * Compares all four fields with ==, so null equals null, and two args built from the same
   * strings are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SelectGenderTypeFragmentArgs) return false

    if (path != other.path) return false
    if (collection != other.collection) return false
    if (usageState != other.usageState) return false
    if (flowType != other.flowType) return false

    return true
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectGenderTypeFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.setClassLoader(SelectGenderTypeFragmentArgs::class.java.classLoader)
      val __path : String?
      if (bundle.containsKey("path")) {
        __path = bundle.getString("path")
        if (__path == null) {
          throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
      }
      // The key must exist, but its value may be null. A bundle without the key throws.
      val __collection : String?
      if (bundle.containsKey("collection")) {
        __collection = bundle.getString("collection")
      } else {
        throw IllegalArgumentException("Required argument \"collection\" is missing and does not have an android:defaultValue")
      }
      val __usageState : String?
      if (bundle.containsKey("usage_state")) {
        __usageState = bundle.getString("usage_state")
      } else {
        throw IllegalArgumentException("Required argument \"usage_state\" is missing and does not have an android:defaultValue")
      }
      val __flowType : String?
      if (bundle.containsKey("flowType")) {
        __flowType = bundle.getString("flowType")
      } else {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }
      // The constructor arguments are passed by position, so their order must match the declared
      // properties.
      return SelectGenderTypeFragmentArgs(__path, __collection, __usageState, __flowType)
    }
  }
}
