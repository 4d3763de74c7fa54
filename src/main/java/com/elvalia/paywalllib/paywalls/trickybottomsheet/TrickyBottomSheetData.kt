/*
 * Bundles one bottom-sheet paywall request as an immutable Parcelable value; requestKey and source
 * are required, while the filter, paywall, test and product fields may be null.
 */
package com.elvalia.paywalllib.paywalls.trickybottomsheet

import android.os.Parcelable
import com.elvalia.paywalllib.PaywallProductInfo
import com.elvalia.paywalllib.common.model.PaywallTestData
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrickyBottomSheetData(
    val requestKey: String,
    val filterId: String?,
    val paywallId: String?,
    val paywallTestData: PaywallTestData?,
    val paywallProductInfo: PaywallProductInfo.TrickyBottomSheetPaywallProductInfo?,
    val source: String,
) : Parcelable
