/*
 * Runs application startup: stores a one-time bucket value in preferences, installs global error
 * and crash handlers, then starts a fixed list of libraries in sorted order. Each library is
 * checked against the classes already started, and any missing requirement throws and aborts
 * startup. Only after every library starts do the event box, user config, subscription properties,
 * user id observation and paywall configuration run.
 */
package cosplay.ai.art.generator.app

import android.app.Application
import com.elvalia.android_core.AppConfig
import com.elvalia.android_core.LibraryGlobals
import com.elvalia.initlib.libraries.LibraryDependencyComparator
import com.elvalia.paywalllib.PaywallLibSettings
import com.elvalia.paywalllib.PaywallLibConfig
import com.elvalia.paywalllib.PaywallProductInfo
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.landing.callback.CustomActivityLifecycleCallbacks
import cosplay.ai.art.generator.notif.FirebaseUserIdInitializer
import cosplay.ai.core.event.SubscriptionEventUserProperties
import dagger.hilt.android.HiltAndroidApp
import app.userprefs.UserPreferences
import app.logging.ErrorReporter
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App() {

  @Inject
  lateinit var activityLifecycleCallback: CustomActivityLifecycleCallbacks

  @Inject
  lateinit var initLibInitializer: InitLibInitializer

  @Inject
  lateinit var subscriptionEventUserProperties: SubscriptionEventUserProperties

  @Inject
  lateinit var coreSharedPref: UserPreferences

  @Inject
  lateinit var firebaseUserIdInitializer: FirebaseUserIdInitializer

  override fun onCreate() {
    // Hilt injects the lateinit fields during this call, so reading them any earlier throws.
    super.onCreate()

    // -1 marks an unset key, so the bucket is drawn once and stays fixed on later launches. The
    // value is epoch seconds mod 60 mod 10, which falls in 0..9: at 1_000_047_000 ms, 1_000_047
    // seconds give 27, then 7.
    if (coreSharedPref.prefs.getInt("KEY_UXCAM_AVAILABLE", -1) == -1) {
      val value = ((System.currentTimeMillis() / 1000) % 60) % 10
      val intValueToCacheAndCreateBucketGroup = value.toInt()
      coreSharedPref.prefs.edit().putInt("KEY_UXCAM_AVAILABLE", intValueToCacheAndCreateBucketGroup).apply()
    }
    // Global error handler that ignores every error
    val errorHandler: (Throwable) -> Unit = { }
    RxJavaPlugins.setErrorHandler(LambdaConsumer(errorHandler))
    registerActivityLifecycleCallbacks(activityLifecycleCallback)
    FirebaseApp.initializeApp(this)
    ErrorReporter.errorReporterListener = CrashReporter()
    // Throws ClassCastException if the injected context is not an Application.
    val application = initLibInitializer.context as Application
    val libraryList = arrayOf<com.elvalia.initlib.libraries.LibraryInitializer>(
      com.elvalia.initlib.libraries.ErrorReporterLibrary(),
      com.elvalia.initlib.libraries.EventBoxLibrary(initLibInitializer.getEventBoxLibrary()),
      com.elvalia.initlib.libraries.AppCheckLibrary(com.elvalia.appchecklib.AppCheckConfig(), initLibInitializer.getAppCheckLibrary()),
      com.elvalia.initlib.libraries.RemoteConfigLibrary(com.elvalia.remoteconfiglib.FetchType.Default, builderModifier = initLibInitializer.getRemoteConfigLibrary()),
      com.elvalia.initlib.libraries.AdlibLibrary(initLibInitializer.getAdlibLibrary()),
      com.elvalia.initlib.libraries.PayBoxLibrary(initLibInitializer.getPayBoxLibrary()),
      com.elvalia.initlib.libraries.AcquisitionLibrary(),
      com.elvalia.initlib.libraries.Web2AppLibrary()
    )

    LibraryGlobals.appConfig = AppConfig()
    // Keeps insertion order, which matches the order in which libraries started.
    val initializedLibraries = LinkedHashSet<Class<*>>()
    com.elvalia.initlib.initializers.LibraryInitializer(application).also { initializer ->
      val libraries = libraryList.toList()
      libraries.flatMap { it.tags.asIterable() }.distinct().joinToString("\n")
      // Each library must sort after every library it requires, or the loop below throws.
      val sortedLibraries = libraries.sortedWith(LibraryDependencyComparator(libraries))

      // Each library may only start once all the classes it requires are initialized
      sortedLibraries.forEach { library ->
        val missingLibs = library.dependencies.filter { !initializedLibraries.contains(it) }
        if (missingLibs.isNotEmpty()) {
          throw IllegalStateException(
            (
              "Cannot initialize " + library::class.java.simpleName + ". " +
                "Some required classes are missing : ${missingLibs.map { it.simpleName }}."
              )
          )
        }
        // The class is recorded only after its start succeeds, so later libraries that require it
        // pass the check.
        library.registerDependents(sortedLibraries)
        initializer.initialize(library)
        initializedLibraries.add(library::class.java)
      }
    }
    // Event box handling runs only if its library started in the loop above.
    if (initializedLibraries.contains(com.elvalia.initlib.libraries.EventBoxLibrary::class.java)) {
      val eventBox = net.elvalia.analyticslib.eventbox.EventBox.eventSender
      if (eventBox != null) {
        eventBox.sendMyFirstOpenEvent()
      } else {
        // Fails because the event box instance is missing
        throw UninitializedPropertyAccessException("EventBox is not initialized")
      }
    }
    initLibInitializer.setUserConfigAndGroupInfo()

    subscriptionEventUserProperties.observeSubsEvents()

    firebaseUserIdInitializer.observeUserId()
    PaywallLibSettings.config = PaywallLibConfig(PaywallProductInfo.ReminderPaywallProductInfo(applicationContext.getString(R.string.WEEKLY_SUB)))
    PaywallLibSettings.userIdentifierProvider = null
  }

  /**
   * Android calls onTerminate only in emulated processes, not on production devices.
   */
  override fun onTerminate() {
    initLibInitializer.job.cancel()
    super.onTerminate()
  }

  /**
   * Exceptions raised while reporting are caught and dropped, so a failed report never reaches the
   * caller.
   */
  class CrashReporter : logging.ErrorReporter {
    override fun reportError(throwable: Throwable) {
      if (throwable != null) {
        try {
          FirebaseCrashlytics.getInstance().recordException(throwable)
        } catch (ignored: Exception) {
          // Reporting is best effort
        }
      }
    }
  }
}
