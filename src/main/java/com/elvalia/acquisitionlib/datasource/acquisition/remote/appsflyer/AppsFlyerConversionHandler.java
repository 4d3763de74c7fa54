/*
 * Turns the attribution SDK's conversion callbacks into one observable state. The flow starts as
 * pending, and each success or failure callback replaces its value with the matching
 * ConversionResult. A later callback overwrites an earlier one, so observers see only the latest
 * outcome.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class AppsFlyerConversionHandler implements AppsFlyerConversionListener {
    /**
     * Starts at ConversionPending.INSTANCE, so collectors get a value before any callback has
     * fired.
     */
    @NotNull
    public final MutableStateFlow<ConversionResult> mutableState = StateFlowKt.MutableStateFlow(ConversionResult.ConversionPending.INSTANCE);
    /**
     * Same object as mutableState, not a read-only view, so holders of state can also set it.
     */
    @NotNull
    public final MutableStateFlow<ConversionResult> state = mutableState;

    @Override
    public final void onConversionDataFail(String errorMessage) {
        ConversionResult.ConversionFailed failed = new ConversionResult.ConversionFailed(errorMessage);
        mutableState.setValue(failed);
    }

    @Override
    public final void onConversionDataSuccess(Map<String, Object> conversionData) {
        ConversionResult.ConversionData data = new ConversionResult.ConversionData(conversionData);
        mutableState.setValue(data);
    }

    /**
     * App-open attribution and attribution failures leave the state untouched.
     */
    @Override
    public final void onAppOpenAttribution(Map<String, String> attributionData) {}

    @Override
    public final void onAttributionFailure(String errorMessage) {}
}
