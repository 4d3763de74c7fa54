/*
 * Small map helpers used when building analytics events.
 */
package com.elvalia.adlib

object MapHelper{
    fun emptyPayload(
        value: String,
        valueName: String,
        map: Map<String, Any>,
        mapName: String,
        resultName: String
    ): Map<String, Any> = emptyMap()

    fun putEntries(
        intValue: Int,
        adMap: HashMap<String, Int>,
        interstitialKey: String,
        adSkipped: Int,
        rewardedInterstitialKey: String,
        adClosed: Int,
        appOpenKey: String,
        adForwarded: Int,
        nativeExitDialogKey: String
    ) {
        // Values are paired with keys by position. For example, adSkipped goes under
        // rewardedInterstitialKey. A repeated key keeps the later value.
        adMap.put(interstitialKey,intValue)
        adMap.put(rewardedInterstitialKey,adSkipped)
        adMap.put(appOpenKey,adClosed)
        adMap.put(nativeExitDialogKey,adForwarded)
    }
}
