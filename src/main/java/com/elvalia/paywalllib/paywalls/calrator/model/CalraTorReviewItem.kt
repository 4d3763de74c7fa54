/*
 * Defines a sealed family of two parcelable review variants, a total-reviews summary and a single
 * user review, each holding two strings and a rating. Each variant writes its fields to a Parcel
 * as title, subtitle, then rate, and its CREATOR rebuilds an instance by reading them back in that
 * same order.
 */
package com.elvalia.paywalllib.paywalls.calrator.model

import android.os.Parcelable

sealed class CalraTorReviewItem : Parcelable {

    data class TotalReviews(
        val title: String,
        val subtitle: String,
        val rate: Double
    ) : CalraTorReviewItem() {
        override fun describeContents() = 0

        /**
         * This write order is the parcel format, so reordering or adding a field without changing
         * createFromParcel to match shifts every later read.
         */
        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(subtitle)
            out.writeDouble(rate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TotalReviews> = object : Parcelable.Creator<TotalReviews> {
                override fun createFromParcel(parcel: android.os.Parcel): TotalReviews {
                    // The non-null assertion throws NullPointerException if the parcel held a null
                    // string here.
                    val title = parcel.readString()!!
                    val subtitle = parcel.readString()!!
                    val rate = parcel.readDouble()
                    return TotalReviews(title, subtitle, rate)
                }

                override fun newArray(size: kotlin.Int): Array<TotalReviews?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class UserReview(
        val title: String,
        val subtitle: String,
        val rate: Double
    ) : CalraTorReviewItem() {
        override fun describeContents() = 0

        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(subtitle)
            out.writeDouble(rate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserReview> = object : Parcelable.Creator<UserReview> {
                override fun createFromParcel(parcel: android.os.Parcel): UserReview {
                    val title = parcel.readString()!!
                    // This is the string written as subtitle, so it goes back into the subtitle
                    // position.
                    val body = parcel.readString()!!
                    val rate = parcel.readDouble()
                    return UserReview(title, body, rate)
                }

                override fun newArray(size: kotlin.Int): Array<UserReview?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
