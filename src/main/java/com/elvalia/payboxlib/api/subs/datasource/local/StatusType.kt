/*
 * Gives each status a distinct Int code; kotlinx serialization writes entries by their names, not
 * by these codes.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.Serializable

@Serializable
enum class StatusType(val type: Int) {
    ACTIVE_AUTO_REN_ON(3),
    ACTIVE_AUTO_REN_OFF(2),
    IN_GRACE(1),
    /**
     * Zero sits between the positive codes above and the negative codes below.
     */
    UNKNOWN(0),
    EXPIRED_IN_RETRY(-1),

    EXPIRED_FROM_BILLING(-2),
    FAIL_TO_ACCEPT_INCREASE(-3),
    PROD_NOT_AVAILABLE(-4),
    EXP_VOLUNTARILY(-5),

    UPGRADED(-6),

    ISSUE_REFUND(-7),
    OTHER_REFUND(-8)
}
