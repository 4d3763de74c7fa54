/*
 * Selects what a sync covers: in-app products, subscriptions or all.
 */
package com.elvalia.payboxlib

enum class SyncType {
  IN_APP, SUBS, ALL
}
