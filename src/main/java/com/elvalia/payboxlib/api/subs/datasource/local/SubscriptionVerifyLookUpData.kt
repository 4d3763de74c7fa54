/*
 * Serializable map from string keys to Boolean flags, empty by default.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.Serializable

@Serializable
class SubscriptionVerifyLookUpData (val tokenVerifyLookUp:Map<String,Boolean> = emptyMap())
