/*
 * Carries a paywall test's group, id and event pairs between Android components as a Parcelable.
 * writeToParcel writes the event count, then each pair as a serializable, then the group and the
 * id. CREATOR.createFromParcel reads them back in that same order. equals and hashCode both use
 * all three fields.
 */
package com.elvalia.paywalllib.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class PaywallTestData(
    val testGroup: String?,
    val testId: String?,
    val eventData: List<Pair<String, Any>>,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many entries to read back. For
        // example, two pairs are written as 2 followed by two serialized entries.
        out.writeInt(eventData.size)
        eventData.forEach {
            // Each Pair goes through Java serialization, so each value inside it must also be
            // Serializable for the write to succeed.
            out.writeSerializable(it)
        }
        out.writeString(testGroup)
        out.writeString(testId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PaywallTestData(eventData=$eventData, testGroup=$testGroup, testID=$testId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaywallTestData) return false

        if (eventData != other.eventData) return false
        if (testGroup != other.testGroup) return false
        if (testId != other.testId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventData.hashCode()
        // Null fields add 0, so two objects with null groups and otherwise equal fields hash
        // alike.
        result = 31 * result + (testGroup?.hashCode() ?: 0)
        result = 31 * result + (testId?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<PaywallTestData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PaywallTestData {
            val size = parcel.readInt()
            val list = ArrayList<Serializable?>(size)
            for (i in 0 until size) {
                list.add(parcel.readSerializable())
            }
            val testGroup = parcel.readString()
            val testId = parcel.readString()
            // The cast is unchecked, so element types are not verified here.
            return PaywallTestData(testGroup, testId, list as List<Pair<String, Any>>)
        }

        override fun newArray(size: Int): Array<PaywallTestData?> {
            return arrayOfNulls(size)
        }
    }
}
