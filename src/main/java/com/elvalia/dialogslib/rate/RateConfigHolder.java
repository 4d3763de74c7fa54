/*
 * Mutable holder for a single RateConfig, null until a caller assigns config.
 */
package com.elvalia.dialogslib.rate;

import com.elvalia.dialogslib.rate.model.RateConfig;

public final class RateConfigHolder {
    public RateConfig config;
}
