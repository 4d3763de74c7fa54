package com.elvalia.aifilterslib.operations.cosplay.usecase.generate

import java.io.File

/**
 * Callbacks default to no-ops, so Idle ignores every lifecycle event; only subclasses that
 * override them react.
 */
sealed class GenerateCosplayRequest {

    class Idle : GenerateCosplayRequest()

    /**
     * Every field defaults to null, so a request can be built with only some set. As a data class,
     * requests with equal fields compare equal.
     */
    data class WithUserImage(
        val appID: String? = null,
        val appPlatform: String? = null,
        val operationType: String? = null,
        val invoiceToken: String? = null,
        val gender: String? = null,
        val selections: Map<String, Any>? = null,
        val skinColor: String? = null,
        val files: List<File>? = null
    ) : GenerateCosplayRequest() {

        override fun onStart() {
        }

        override fun onUploadStart() {
        }

        override fun onPolling() {
        }

        override fun onRetry() {
        }

        override fun onComplete() {
        }

        override fun onFailure() {
        }
    }

    open fun onStart() {
        // Default implementation: do nothing
    }

    open fun onUploadStart() {
        // Default implementation: do nothing
    }

    open fun onPolling() {
        // Default implementation: do nothing
    }

    open fun onRetry() {
        // Default implementation: do nothing
    }

    open fun onComplete() {
        // Default implementation: do nothing
    }

    open fun onFailure() {
        // Default implementation: do nothing
    }
}
