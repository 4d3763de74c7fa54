/*
 * A singleton function object that returns a new PayboxInitializer on every call and keeps no
 * state of its own.
 */
package com.elvalia.initlib.initializers

import com.elvalia.initlib.initializers.optional.paybox.PayboxInitializer

internal object PayBoxInitializerCountryInfoProvider : () -> PayboxInitializer {
    override fun invoke(): PayboxInitializer {
        return PayboxInitializer()
    }
}
