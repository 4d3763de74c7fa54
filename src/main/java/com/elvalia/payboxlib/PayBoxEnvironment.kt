/*
 * Enumerates the two pay box environments, development and production.
 */
package com.elvalia.payboxlib

enum class PayBoxEnvironment {
  DEVELOPMENT, PRODUCTION
}
