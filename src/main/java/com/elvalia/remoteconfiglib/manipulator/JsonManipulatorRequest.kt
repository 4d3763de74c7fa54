/*
 * Carries a config key and the raw JSON to be manipulated.
 */
package com.elvalia.remoteconfiglib.manipulator

data class JsonManipulatorRequest(
    val key: String,
    val rawJson: String
)
