/*
 * Remote-config shape for the rate prompt; showPercentage defaults to 100.
 */
package com.elvalia.dialogslib.rate.model

data class RateConfig(
    val showPercentage: Long? = 100L
)
