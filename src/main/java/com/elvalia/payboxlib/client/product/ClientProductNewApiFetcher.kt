/*
 * Holds the billing client, logger and optional tester configuration that ProductDetailsCallback
 * reads; a null config turns overrides off.
 */
package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.BillingClient
import com.elvalia.payboxlib.TesterModeConfiguration
import logging.EventListener

class ClientProductNewApiFetcher(
    val billingClient: BillingClient,
    val loggingCallback: EventListener,
    val config: TesterModeConfiguration?,
)
