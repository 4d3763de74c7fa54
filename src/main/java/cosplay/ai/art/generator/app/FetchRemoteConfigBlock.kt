/*
 * Runs as a suspend step inside a coroutine scope. Only the wait for remote config sync is limited
 * by TimeoutConfig.fetchTimeout. Any Exception, including a fetch timeout, is stored in a Result,
 * and any other CancellationException is rethrown to the caller. After a successful sync, two remote config
 * strings are read and logged as one analytics event. A stored failure leaves a single Crashlytics
 * log line. RemoteConfigFacade must be initialised first; otherwise checkNotNull throws inside the
 * try and the failure is recorded as an error.
 */
package cosplay.ai.art.generator.app

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.SyncStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Waits until the remote config sync is no longer processing. On success the config name and
 * group name are passed to the analytics library; on failure the reason is logged to Crashlytics.
 */
internal suspend fun CoroutineScope.fetchRemoteConfigBlock() {

    val fetchRemoteConfigResult = try {
        withTimeout(TimeoutConfig.fetchTimeout) {
            val remoteConfig = checkNotNull(RemoteConfigFacade.instance) {
                "Did you forgot to add RemoteConfig.initialize() in your Application onCreate()."
            }

            // first suspends until a status other than PROCESSING is emitted and uses only that
            // one value.
            val fetchStatus = remoteConfig.observeSyncStatus().first { it != SyncStatus.PROCESSING }

            // Any settled status other than COMPLETED becomes an IllegalStateException carrying
            // the status text, and it is caught below as a failure.
            if (fetchStatus != SyncStatus.COMPLETED) {
                error(fetchStatus.toString())
            }
        }

        Result.success(Unit)
    } catch (timeout: TimeoutCancellationException) {
        Result.failure(timeout)
    } catch (cancel: CancellationException) {
        // Rethrowing lets coroutine cancellation reach the caller instead of being stored as a
        // failed Result.
        throw cancel
    } catch (exception: Exception) {
        Result.failure(exception)
    }

    // Fetch Config Name and Group Name
    // If it is valid, log to AnalyticsLib.
    if (fetchRemoteConfigResult.isSuccess) {
        val configName = checkNotNull(RemoteConfigFacade.instance) {
            "Did you forgot to add RemoteConfig.initialize() in your Application onCreate()."
        }.getString("configName")
        val groupName = checkNotNull(RemoteConfigFacade.instance) {
            "Did you forgot to add RemoteConfig.initialize() in your Application onCreate()."
        }.getString("groupName")

        // Both names must be non-empty; if either one is empty, no event is logged.
        if (configName.isNotEmpty() && groupName.isNotEmpty()) {
            EventBox.setUserProperties(
                mapOf(
                    "configName" to configName,
                    "groupName" to groupName
                )
            )
        }
    }

    fetchRemoteConfigResult.exceptionOrNull()?.let {
        // Turns the stored failure into a short reason; a non-COMPLETED status or a missing facade
        // gives "error".
        val reason = when (it) {
            is TimeoutCancellationException -> "timeout"
            is CancellationException -> "cancelled"
            else -> "error"
        }

        FirebaseCrashlytics.getInstance().log("RemoteConfig Fetch Result: $reason")
    }
}
