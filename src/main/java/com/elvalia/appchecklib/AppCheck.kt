/*
 * Entry point for app checks; callers reach state through the companion, whose delegate must be set
 * before any status is read. (AppCheck.java in src/pending is the decompiled form of this type.)
 */
package com.elvalia.appchecklib

import com.elvalia.appchecklib.repository.AppCheckRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface AppCheck {

    /** Runs the check again (the app does it on every resume). */
    val checker: AppCheckRepository

    fun getAppCheckDataFlow(): Flow<AppCheckData>

    companion object {
        /** Set once by initlib when the library starts. */
        var delegate: AppCheck? = null

        val initialized = MutableStateFlow(false)

        /**
         * No delegate means initialization has not run, so this fails fast instead of returning an
         * empty flow.
         */
        val statusFlow: Flow<AppCheckData>
            get() = (delegate
                ?: throw IllegalStateException("Did you forget to add AppCheck.initialize() in your Application onCreate()."))
                .getAppCheckDataFlow()
    }
}
