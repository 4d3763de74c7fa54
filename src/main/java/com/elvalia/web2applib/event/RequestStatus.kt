/*
 * Lists five states a request can be in, Idle through Retriable.
 */
package com.elvalia.web2applib.event

enum class RequestStatus {
    Idle,
    Started,
    Success,
    Failed,
    Retriable,
}
