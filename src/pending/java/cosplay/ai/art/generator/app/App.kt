/*
 * Runs application startup: stores a one-time bucket value in preferences, installs global error
 * and crash handlers, then starts a fixed list of libraries in sorted order. Each library is
 * checked against the classes already started, and any missing requirement throws and aborts
 * startup. Only after every library starts do the event box, user config, subscription properties,
 * user id observation and paywall configuration run.
 */
package cosplay.ai.art.generator.app

import android.app.Application
import androidx.compose.foundation.layout.e1_2
import androidx.compose.material.z0_2
import com.elvalia.paywalllib.PaywallLibConfig
import com.elvalia.paywalllib.PaywallProductInfo
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.landing.callback.CustomActivityLifecycleCallbacks
import cosplay.ai.art.generator.notif.FirebaseUserIdInitializer
import cosplay.ai.core.event.SubscriptionEventUserProperties
import dagger.hilt.android.HiltAndroidApp
import app.userprefs.UserPreferences
import javax.inject.Inject

@HiltAndroidApp
class App : Application() {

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
    if (coreSharedPref.sharedPreferences.getInt("KEY_UXCAM_AVAILABLE", -1) == -1) {
      val value = ((System.currentTimeMillis() / 1000) % 60) % 10
      val intValueToCacheAndCreateBucketGroup = value.toInt()
      coreSharedPref.sharedPreferences.edit().putInt("KEY_UXCAM_AVAILABLE", intValueToCacheAndCreateBucketGroup).apply()
    }
    // Global error handler that ignores every error
    val errorHandler: (Throwable) -> Unit = { }
    zk.a_2.a = LambdaConsumer(errorHandler)
    registerActivityLifecycleCallbacks(activityLifecycleCallback)
    com.google.firebase.f_2.g(this)
    ye.d_2.b = CrashReporter()
    // Throws ClassCastException if the injected context is not an Application.
    val application = initLibInitializer.context as Application
    val libraryList = arrayOf<com.elvalia.initlib.libraries.h_2>(
      com.elvalia.initlib.libraries.f_2(0),
      com.elvalia.initlib.libraries.g_2(initLibInitializer.getEventBoxLibrary()),
      com.elvalia.initlib.libraries.c_2(com.elvalia.appchecklib.b_2(), initLibInitializer.getAppCheckLibrary()),
      com.elvalia.initlib.libraries.j_2(com.elvalia.remoteconfiglib.d_2.a_2.a, initLibInitializer.getRemoteConfigLibrary()),
      com.elvalia.initlib.libraries.b_2(initLibInitializer.getAdlibLibrary()),
      com.elvalia.initlib.libraries.i_2(initLibInitializer.getPayBoxLibrary()),
      com.elvalia.initlib.libraries.a_2(),
      com.elvalia.initlib.libraries.k_2()
    )

    e1_2.e = oe.a_2()
    // Keeps insertion order, which matches the order in which libraries started.
    val initializedLibraries = LinkedHashSet<Class<*>>()
    com.elvalia.initlib.initializers.b_2(application).also { initializer ->
      val libraries = libraryList.toList()
      libraries.flatMap { it.d().asIterable() }.distinct().joinToString("\n")
      // Each library must sort after every library it requires, or the loop below throws.
      val sortedLibraries = libraries.sortedWith(vf.b_2())

      // Each library may only start once all the classes it requires are initialized
      sortedLibraries.forEach { library ->
        val missingLibs = library.a().filter { !initializedLibraries.contains(it) }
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
        library.b(sortedLibraries)
        initializer.a(library)
        initializedLibraries.add(library::class.java)
      }
    }
    // Event box handling runs only if its library started in the loop above.
    if (initializedLibraries.contains(com.elvalia.initlib.libraries.g_2::class.java)) {
      val eventBox = net.elvalia.analyticslib.eventbox.c_2.b
      if (eventBox != null) {
        eventBox.c()
      } else {
        // Fails because the event box instance is missing
        com.amplitude.android.utilities.f_2.b()
      }
    }
    initLibInitializer.setUserConfigAndGroupInfo()

    subscriptionEventUserProperties.initialize()

    firebaseUserIdInitializer.observeUserId()
    z0_2.a = PaywallLibConfig(PaywallProductInfo.ReminderPaywallProductInfo(applicationContext.getString(R.string.WEEKLY_SUB)))
    z0_2.b = null
  }

  /**
   * Android calls onTerminate only in emulated processes, not on production devices.
   */
  override fun onTerminate() {
    initLibInitializer.job.b(null)
    super.onTerminate()
  }

  /**
   * Exceptions raised while reporting are caught and dropped, so a failed report never reaches the
   * caller.
   */
  class CrashReporter : ye.a_2 {
    override fun a(throwable: Throwable) {
      if (throwable != null) {
        try {
          qa.e_2.a().b(throwable)
        } catch (ignored: Exception) {
          // Reporting is best effort
        }
      }
    }
  }
}
