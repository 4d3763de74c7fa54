/*
 * Negative numeric codes carried by SubscribeEventError to identify the failure kind.
 */
package com.elvalia.aifilterslib.core.datasource.graphql.subscription

enum class SubscribeEventErrorCode(val code: Int) {
    VIOLENCE(-2),
    COUNTRY_RESTRICTION(-3),
    NO_FACE_FOUND(-4),
    ERROR(-5)
}
