/*
 * Turns a Library description into a process-wide singleton for the matching SDK: error reporting,
 * event sending, remote config, ads, payments, acquisition, app checks or web-to-app. initialize
 * picks a branch by the Library subtype. Most branches fill a builder with defaults, let the
 * library's builderModifier adjust it, then copy the returned builder's fields into the
 * implementation's constructor. Each branch except error reporting writes its shared static holder
 * only while that holder is still null, so the first call for a type wins. Availability flags on
 * the Library decide whether one SDK wires in another that the app also uses.
 */
package com.elvalia.initlib.initializers

import android.app.Application

import com.elvalia.android_core.LibraryGlobals

import com.elvalia.acquisitionlib.Acquisition
import com.elvalia.acquisitionlib.AcquisitionConfig
import com.elvalia.acquisitionlib.AcquisitionSetup
import com.elvalia.adlib.AdControllerImpl
import com.elvalia.adlib.AdManager
import com.elvalia.adlib.AdPreferences
import com.elvalia.appchecklib.AppCheck
import com.elvalia.appchecklib.AppCheckImpl
import com.elvalia.initlib.initializers.optional.eventbox.EventBoxEventFilter
import com.elvalia.initlib.initializers.optional.eventbox.EventBoxLtvProvider
import com.elvalia.initlib.initializers.optional.paybox.PayBoxCountryInfoProvider
import com.elvalia.initlib.libraries.AcquisitionLibrary
import com.elvalia.initlib.libraries.AdlibLibrary
import com.elvalia.initlib.libraries.AppCheckLibrary
import com.elvalia.initlib.libraries.ErrorReporterLibrary
import com.elvalia.initlib.libraries.EventBoxLibrary
import com.elvalia.initlib.libraries.Library
import com.elvalia.initlib.libraries.PayBoxLibrary
import com.elvalia.initlib.libraries.RemoteConfigLibrary
import com.elvalia.initlib.libraries.Web2AppLibrary
import com.elvalia.payboxlib.PayBoxBuilder
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.remoteconfiglib.RemoteConfigManager
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import com.elvalia.web2applib.Web2App
import com.elvalia.web2applib.Web2AppImpl

import app.logging.ErrorReporter

import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSender
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Holds the Application that every branch passes on as context and keeps no other state between
 * calls.
 */
class LibraryInitializer(private val application: Application) {

    /**
     * A Library subtype with no branch here falls through and does nothing, because the when is
     * used as a statement.
     */
    fun initialize(library: Library) {
        when (library) {
            is ErrorReporterLibrary -> {
                // Unlike the other branches, this overwrites both listeners on every call, so the
                // latest ErrorReporterLibrary replaces earlier ones.
                ErrorReporter.errorReporterListener = library.errorReporter
                ErrorReporter.secondaryListener = library.logReporter
            }

            is EventBoxLibrary -> {
                val eventBoxInitializer = EventBoxInitializer(application)
                val builder = EventSender.Builder(eventBoxInitializer.context)
                // The custom reporter needs all three flags to be true; if any is false, nothing
                // is added and builder.reporters stays as the builder created it.
                val reporter = if (library.analyticsAvailable &&
                    library.payBoxAvailable &&
                    library.remoteConfigAvailable
                ) {
                    // Within this branch, appsFlyerTrackerProvider is resolved only here, so its
                    // lazy value is created only when all three flags hold.
                    EventBoxConfig(
                        EventBoxConfig.Reporter.CustomReporter(eventBoxInitializer.appsFlyerTrackerProvider.value.getReporterData()),
                        emptyList(),
                        arrayListOf(EventBoxEventFilter())
                    )
                } else {
                    null
                }
                if (reporter != null) {
                    builder.reporters.add(reporter)
                }
                // Without remote config, null is set and passed through to EventSenderImpl as the
                // LTV provider.
                builder.ltvProvider = if (library.remoteConfigAvailable) {
                    // Resolves the lazy provider before the LTV provider is created
                    eventBoxInitializer.ltvInfoProvider.value
                    EventBoxLtvProvider()
                } else {
                    null
                }
                // These defaults are set before builderModifier runs, so the modifier can still
                // replace the environment, logger or error callback.
                builder.environmentConfig = EnvironmentConfig(LibraryGlobals.appConfig.debug)
                builder.loggerConfig = LoggerConfig(LibraryGlobals.appConfig.debug)
                builder.errorCallback = ErrorReporter
                // Only the builder that the modifier returns is read below, so any changes it
                // makes to a different builder instance are ignored.
                val modifiedBuilder = library.builderModifier(builder)
                val eventSender = EventSenderImpl(
                    modifiedBuilder.context,
                    modifiedBuilder.reporters,
                    modifiedBuilder.interceptors,
                    modifiedBuilder.filters,
                    modifiedBuilder.loggerConfig,
                    modifiedBuilder.errorCallback,
                    modifiedBuilder.ltvProvider,
                    modifiedBuilder.environmentConfig
                )
                // Only the first sender is installed; isInitialized becomes true in the same step,
                // so observers see true only once a sender exists.
                if (EventBox.eventSender == null) {
                    EventBox.eventSender = eventSender
                    EventBox.isInitialized.value = true
                }
            }

            is RemoteConfigLibrary -> {
                val remoteConfigInitializer = RemoteConfigInitializer(application)

                // The modifier runs first, so the inter_period value put in below overrides any
                // inter_period default that the modifier set.
                val remoteConfigBuilder = library.builderModifier(
                    RemoteConfigManager.RemoteConfigDependencies(remoteConfigInitializer.context)
                )
                if (library.hasAdlibLibrary) {
                    // Reading the lazy adManagerConfig creates its provider here, and only when
                    // the ad library is also in use.
                    val appContext = remoteConfigInitializer.adManagerConfig.value.context
                    // The value returned by AdPreferences.getInterPeriod becomes the remote-config
                    // default for inter_period.
                    val interPeriod = AdPreferences.getInterPeriod(appContext.applicationContext)
                    remoteConfigBuilder.defaults.values.putAll(arrayOf("inter_period" to interPeriod))
                }

                // This runs after the modifier, so when useDefaultErrorReporter is true it
                // replaces any errorCallback that the modifier set.
                if (library.useDefaultErrorReporter) {
                    remoteConfigBuilder.errorCallback = RemoteConfigErrorCallback()
                }

                val manager = RemoteConfigManagerImpl(
                    remoteConfigBuilder.context,
                    remoteConfigBuilder.defaults,
                    library.fetchType,
                    remoteConfigBuilder.errorCallback
                )
                // The first manager wins; a later RemoteConfigLibrary builds a manager that is not
                // stored.
                if (RemoteConfig.manager == null) {
                    RemoteConfig.manager = manager
                }
            }

            is AdlibLibrary -> {
                // No defaults are set here: the modifier gets a fresh AdManagerConfig, and its
                // fields go straight into AdControllerImpl.
                val builder = library.builderModifier(AdManager.AdManagerConfig(application))
                val adController = AdControllerImpl(
                    builder.app,
                    builder.appOpenMode,
                    builder.interstitialMode,
                    builder.rewardedInterstitialMode,
                    builder.nativeMode,
                    builder.bannerMode,
                    builder.activityClasses
                )
                // The first controller wins, and unlike the other branches no isInitialized flag
                // is set.
                if (AdManager.instance == null) {
                    AdManager.instance = adController
                }
            }

            is PayBoxLibrary -> {
                // This is lazy so that PayBoxCountryInfoProvider is created only when
                // syncAvailable is true.
                val payBoxCountryInfoProvider = lazy {
                    PayBoxCountryInfoProvider()
                }
                val errorCallback = ErrorLogCallback()
                val loggingCallback = CrashlyticsLogger()

                val builder = PayBoxBuilder(application)
                builder.errorCallback = errorCallback
                builder.countryInfoProvider = if (library.syncAvailable) {
                    payBoxCountryInfoProvider.value
                } else {
                    null
                }
                builder.loggingCallback = loggingCallback
                // inAppVerify set to false and the SUBS sync type are defaults that the modifier
                // may change.
                builder.inAppVerify = false
                builder.defaultSyncType = SyncType.SUBS

                val modifiedBuilder = library.builderModifier(builder)
                // The environment check sits inside this null test, so a repeated call after a
                // successful one never throws.
                if (PayBoxInstance.payBox == null) {
                    val environment = modifiedBuilder.environment
                    // This throws for DEVELOPMENT when LibraryGlobals.appConfig.debug is false, before anything is
                    // stored, so PayBoxInstance.payBox stays null and isInitialized is not set.
                    if (environment == PayBoxEnvironment.DEVELOPMENT && !LibraryGlobals.appConfig.debug) {
                        throw IllegalStateException("Can not use DEV environment in release mode!")
                    }
                    PayBoxInstance.payBox = PayBoxImpl(
                        modifiedBuilder.context,
                        modifiedBuilder.defaultSyncType,
                        environment,
                        modifiedBuilder.errorCallback,
                        modifiedBuilder.loggingCallback,
                        modifiedBuilder.isDebugEnabled,
                        modifiedBuilder.products,
                        modifiedBuilder.countryInfoProvider,
                        modifiedBuilder.testerModeConfiguration
                    )
                    PayBoxInstance.isInitialized.value = true
                }
            }

            is AcquisitionLibrary -> {
                val appsFlyerKey = library.appsFlyerKey
                // The key is passed on exactly as given, and the referrer tool is always included
                // next to the AppsFlyer config.
                if (Acquisition.setup == null) {
                    val referrerTool = AcquisitionConfig.ReferrerTool()
                    val appsFlyerTool = AcquisitionConfig.AppsFlyerConfig(appsFlyerKey)
                    Acquisition.setup = AcquisitionSetup(
                        application.applicationContext,
                        referrerTool,
                        appsFlyerTool,
                        library.debugAcquisitionType
                    )
                    Acquisition.isInitialized.value = true
                }
            }

            is AppCheckLibrary -> {
                val appCheckConfig = library.appCheckConfig
                val isAdvancedReviewerCheckEnabled = library.isAdvancedReviewerCheckEnabled
                val appCheckErrorCallBack = library.appCheckErrorCallBack
                // AppCheckImpl gets the campaign info only when the acquisition library is also
                // present; otherwise it receives null. It is read later, once acquisition has
                // started (it starts after AppCheck, so the read waits for it).
                val reviewerStore = if (library.hasAcquisitionLibrary) {
                    { CampaignInfoFlow(flow { Acquisition.isInitialized.first { it }; emitAll(Acquisition.getAcquisitionData()) }) }
                } else {
                    null
                }
                // All inputs are read before this check, but they are used only when no AppCheck
                // instance exists yet.
                if (AppCheck.delegate == null) {
                    AppCheck.delegate = AppCheckImpl(
                        application.applicationContext,
                        reviewerStore,
                        appCheckConfig,
                        appCheckErrorCallBack,
                        isAdvancedReviewerCheckEnabled
                    )
                    AppCheck.initialized.value = true
                }
            }

            is Web2AppLibrary -> {
                // Web2App needs only the application context and sets no isInitialized flag.
                if (Web2App.instance == null) {
                    Web2App.instance = Web2AppImpl(application.applicationContext)
                }
            }
        }
    }
}
