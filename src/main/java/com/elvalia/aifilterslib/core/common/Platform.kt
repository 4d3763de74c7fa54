/*
 * Holds each platform's parameter string; ANDROID's value matches its name.
 */
package com.elvalia.aifilterslib.core.common

enum class Platform(val paramName: String) {
    ANDROID("ANDROID")
}
