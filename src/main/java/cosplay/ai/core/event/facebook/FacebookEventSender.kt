/*
 * Logs named analytics events through a lazily built Facebook app events logger; if building it
 * throws, the error is reported and every later event does nothing.
 */
package cosplay.ai.core.event.facebook

import android.app.Application
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import javax.inject.Inject
import app.logging.ErrorReporter

class FacebookEventSender @Inject constructor(context: Application) {
  private val eventLogger: AppEventsLogger? by lazy {
    try {
      AppEventsLogger.newLogger(context)
    } catch (throwable: Exception) {
      ErrorReporter.reportError(throwable)
      null
    }
  }

  fun sendEvent(eventName: String, params: Map<String, Any?>) {
    try {
      // Map entries become Bundle pairs, and any failure here is swallowed.
      eventLogger?.logEvent(eventName, bundleOf(*params.toList().toTypedArray()))
    } catch (ignore: Exception) {
    }
  }
}
