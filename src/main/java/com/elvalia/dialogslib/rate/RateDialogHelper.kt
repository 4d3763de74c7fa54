/*
 * Decides whether to show a one-time rate prompt and then shows it. shouldShowRateDialog checks in
 * turn for a SIM card, a shared-preferences "already shown" flag and a random roll against a
 * remote-config percentage. showRateDialog writes that flag before showing a non-cancellable
 * RateDialogFragment, so later checks return false. The config is fetched once into a lazily
 * created holder, so RemoteConfigHolder must be initialized before the first check that finds no
 * cached config.
 */
package com.elvalia.dialogslib.rate

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.rate.model.RateConfig
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment
import com.elvalia.remoteconfiglib.RemoteConfigHolder
import kotlin.random.Random

object RateDialogHelper {

    /**
     * Kept for the lifetime of this singleton, so a config loaded once is reused by every later
     * call.
     */
    val rateConfigLazy = lazy { RateConfigHolder() }

    fun shouldShowRateDialog(appContext: Context): Boolean {
        val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

        //TELEFONDA SIM KART YOXDURSA SHOW RATE DIALOGU GOSTERILMIR.
        val simState = telephonyManager?.simState
        // simState is null when the service is missing or the cast fails, which also blocks the
        // dialog.
        if (simState == null ||
            simState == TelephonyManager.SIM_STATE_UNKNOWN ||
            simState == TelephonyManager.SIM_STATE_ABSENT
        ) return false

        //EYNI DIALOG YALNIZ 1 DEFE GOSTERILMELIDIR.
        val isShowed = appContext.getSharedPreferences(PREFS_RATE_DIALOG, Context.MODE_PRIVATE)
            .getBoolean(RATE_SHOWED_KEY, false)

        if (isShowed) return false

        val rateConfigHolder = rateConfigLazy.value

        // Remote config is read only while no config is cached; a null result falls back to
        // RateConfig(), whose percentage is 100.
        if (rateConfigHolder.config == null) {
            val remoteConfig = RemoteConfigHolder.instance
                ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
            rateConfigHolder.config = remoteConfig.getObject(
                RateConfig::class.java,
                "rate_dialog_config"
            ) ?: RateConfig()
        }

        // Calculate probability to show rate dialog.
        val showPercentage = rateConfigHolder.config?.showPercentage ?: 100L
        // Zero or negative percentages never show the dialog.
        if (showPercentage <= 0) {
            return false
        }

        // randomValue is 1..100, so with showPercentage 30 the dialog shows on rolls 1..30, about
        // 30% of calls; 100 or more always shows.
        val randomValue = Random.nextInt(100) + 1
        val shouldShow = randomValue <= showPercentage

        return shouldShow
    }

    //DIALOG GOSTEREN HELPER MEHCODU DA BURDAN BUCUDUR
    fun showRateDialog(
        context: Context,
        manager: FragmentManager,
        onRateNowClicked: () -> Unit
    ) {
        // Dismissal is passed a no-op, so only the rate callback reaches the caller.
        val onDismiss: () -> Unit = {}

        // Same dialog should be displayed only once.
        context.getSharedPreferences(PREFS_RATE_DIALOG, Context.MODE_PRIVATE).edit()
            .putBoolean(RATE_SHOWED_KEY, true).apply()

        val fragment = RateDialogFragment()
        fragment.arguments = Bundle().apply {
            putBoolean("BUNDLE_KEY_IS_CANCELLABLE", false)
        }
        fragment.onRateCallback = onRateNowClicked
        fragment.onDismissCallback = onDismiss
        fragment.show(manager, null)
    }

    /**
     * Must match between the read in shouldShowRateDialog and the write in showRateDialog, or the
     * once-only rule breaks.
     */
    private const val PREFS_RATE_DIALOG = "rateDialogHelper2"
    private const val RATE_SHOWED_KEY = "RATE_SHOWED_KEY"
}
