/*
 * Per-product tester-mode overrides; an override without a trial length gets 3 days.
 */
package com.elvalia.payboxlib

data class TesterModeConfiguration(val productOverrides: List<ProductInfoOverride>) {

    data class ProductInfoOverride(val productId: String, val freeTrialDayCount: Int = 3)
}
