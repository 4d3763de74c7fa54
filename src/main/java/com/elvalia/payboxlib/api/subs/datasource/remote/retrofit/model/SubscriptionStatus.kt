package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

/**
 * A status or sub-status as the backend sends it: its code (StatusType / SubStatusType type) and
 * name.
 */
data class SubscriptionStatus(val code: Double?, val name: String?)
