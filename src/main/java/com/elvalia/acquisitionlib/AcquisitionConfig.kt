/*
 * Sealed configuration for the acquisition sources, where AppsFlyerConfig carries its key.
 */
package com.elvalia.acquisitionlib

sealed class AcquisitionConfig {
    class ReferrerTool: AcquisitionConfig()

    class AppsFlyerConfig(val key: String) : AcquisitionConfig()
}
