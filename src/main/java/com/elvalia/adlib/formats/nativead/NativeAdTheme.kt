package com.elvalia.adlib.formats.nativead

/**
 * Defines the available color themes for native ads.
 */
enum class NativeAdTheme {
    Dark, Light
}
