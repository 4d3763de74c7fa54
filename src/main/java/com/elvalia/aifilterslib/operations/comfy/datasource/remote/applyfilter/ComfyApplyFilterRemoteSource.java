/*
 * Declares ComfyApplyFilterRemoteSource as a final class that holds no state or behavior.
 */
package com.elvalia.aifilterslib.operations.comfy.datasource.remote.applyfilter;

public final class ComfyApplyFilterRemoteSource {
}
