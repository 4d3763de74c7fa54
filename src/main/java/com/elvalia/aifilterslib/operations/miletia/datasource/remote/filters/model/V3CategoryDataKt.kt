/*
 * Looks up a localized value in a Locale-keyed map, trying the requested locale and then a
 * fallback, each by exact key and then by language.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model

import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * Example: for locale fr_CA and keys fr_FR and en, there is no exact match, so the fr_FR value is
 * returned; English is used only when nothing matches.
 */
fun <T> Map<Locale, T>.value(locale: Locale? = LocaleListCompat.getAdjustedDefault()[0], fallbackLocale: Locale = Locale.ENGLISH): T? {
    return value(locale) ?: run {
        value(fallbackLocale)
    }
}

// Exact match first, otherwise the first key with the same language.
private fun <T> Map<Locale, T>.value(locale: Locale?): T? {
    return this[locale] ?: run {
        // A null locale never matches here, because every key's language is non-null.
        keys.firstOrNull { it.language == locale?.language }?.let { this[it] }
    }
}
