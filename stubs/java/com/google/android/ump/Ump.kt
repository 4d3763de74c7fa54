/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump, user-messaging-platform),
 * which is not served. Only the members the app calls. No consent server is reached: consent is
 * required until the user has answered the form once; the answer is kept in the app's preferences.
 * The form is a plain dialog with two answers.
 */
package com.google.android.ump

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor(val tagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var underAge = false
        fun setTagForUnderAgeOfConsent(underAge: Boolean) = apply { this.underAge = underAge }
        fun build() = ConsentRequestParameters(underAge)
    }
}

class ConsentInformation internal constructor(context: Context) {
    private val preferences = context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE)

    val consentStatus: Int
        get() = preferences.getInt(STATUS, ConsentStatus.UNKNOWN)

    internal fun setStatus(status: Int) = preferences.edit().putInt(STATUS, status).apply()

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        // The UMP SDK fetches this status from Google's servers and may call onFailure; this stub
        // reaches no server, ignores activity and params, never calls onFailure, and turns any
        // status but OBTAINED into REQUIRED.
        if (consentStatus != ConsentStatus.OBTAINED) setStatus(ConsentStatus.REQUIRED)
        Handler(Looper.getMainLooper()).post { onSuccess.onConsentInfoUpdateSuccess() }
    }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    private companion object {
        const val STATUS = "consent_status"
    }
}

class ConsentForm private constructor() {
    interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context) = ConsentInformation(context.applicationContext)

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        val information = getConsentInformation(activity)
        if (information.consentStatus != ConsentInformation.ConsentStatus.REQUIRED) {
            Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
            return
        }
        // The UMP SDK loads its form from a server; this stub builds a local dialog instead.
        AlertDialog.Builder(activity)
            .setMessage("This app and its ad partners ask for your consent to use your data for ads.")
            .setPositiveButton("Consent", null)
            .setNegativeButton("Do not consent", null)
            .setCancelable(false)
            .setOnDismissListener {
                information.setStatus(ConsentInformation.ConsentStatus.OBTAINED)
                listener.onConsentFormDismissed(null)
            }
            .show()
    }
}
