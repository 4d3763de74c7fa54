/*
 * Carries the paywall fragment's inputs as one Parcelable value generated by Parcelize, so it can
 * be put into a Bundle; filterId, test data and product info may be null.
 */
package com.elvalia.paywalllib.paywalls.calrator

import android.os.Parcelable
import com.elvalia.paywalllib.PaywallProductInfo
import com.elvalia.paywalllib.common.model.PaywallTestData
import com.elvalia.paywalllib.paywalls.calrator.model.CalraTorReviewItem

@kotlinx.parcelize.Parcelize
data class CalraTorPaywallFragmentRequest(
    val requestKey: String,
    val source: String,
    val filterId: String?,
    val reviews: List<CalraTorReviewItem>,
    val paywallTestData: PaywallTestData?,
    val paywallProductInfo: PaywallProductInfo.CalraTorPaywallProductInfo?
) : Parcelable
