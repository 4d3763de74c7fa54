/*
 * Holds a key, its resulting JSON and the applied override's ID.
 */
package com.elvalia.remoteconfiglib.manipulator

data class JsonManipulatorResult(
    val key: String,
    val resultJson: String,
    val appliedOverrideID: String
)
