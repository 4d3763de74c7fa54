/*
 * Gson-serialized amount with a fixed USD currency and value-based equality.
 */
package app.analytics2

import com.google.gson.annotations.SerializedName

class LtvEvent (
    @SerializedName("value")
    val value: Double
) {
    @SerializedName("currency")
    val currency = "USD"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LtvEvent) return false
        // Unlike ==, compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which
        // matches Double.hashCode.
        return currency == other.currency && value.compareTo(other.value) == 0
    }

    override fun hashCode(): Int {
        return 31 * currency.hashCode() + value.hashCode()
    }

    override fun toString(): String = "LTV(currency=$currency, value=$value)"
}
