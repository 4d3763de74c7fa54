/*
 * True for every PurchaseFlowResult state except Pending, including Idle.
 */
package com.elvalia.payboxlib.client.purchase.launcher

private suspend fun isNotPending(state: PurchaseFlowResult): Boolean = state !is PurchaseFlowResult.Pending
