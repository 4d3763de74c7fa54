/*
 * Declares SuperResApplyFilterRemoteSource as a final class carrying no state or behavior.
 */
package com.elvalia.aifilterslib.operations.superres.datasource.remote.applyfilter;

public final class SuperResApplyFilterRemoteSource {
}
