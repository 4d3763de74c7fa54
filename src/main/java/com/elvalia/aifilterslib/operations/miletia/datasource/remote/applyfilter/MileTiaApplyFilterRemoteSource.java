/*
 * Declares MileTiaApplyFilterRemoteSource as a final class without state or behavior.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.applyfilter;

public final class MileTiaApplyFilterRemoteSource {
}
