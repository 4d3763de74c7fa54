/*
 * How the manager fetches: Default fetches and activates once at start; Realtime also listens for
 * the next config update and activates it.
 */
package com.elvalia.remoteconfiglib

sealed class FetchType {
    object Default : FetchType()
    object Realtime : FetchType()
}
