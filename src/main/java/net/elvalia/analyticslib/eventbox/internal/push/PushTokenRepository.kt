/*
 * Keeps the device's push token and user ID mirrored in a local JSON-backed DataStore, and on the
 * upload path also in a remote user-devices endpoint. Callers invoke sync, which cancels any
 * earlier run and launches syncPushToken on an IO scope. That method reads the current user ID and
 * token and compares them with the stored record. On a change it tracks the token as a chunked
 * analytics event, then either writes the new record or posts it through the lazily built Retrofit
 * service and stores whether the post succeeded. With forceSync false, only the local write path
 * runs.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import app.logging.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

/**
 * Manages push notification token syncing with remote service.
 *
 * @property appContext Application context for DataStore access
 * @property debugLogger When not null, failed push token uploads are reported
 * @property environmentConfig Environment configuration containing API settings
 * @property userDataSource Source for retrieving current user information
 * @property firebasePushTokenProvider Provider for retrieving push tokens from Firebase
 */
internal class PushTokenRepository(
    private val appContext: Context,
    private val debugLogger: ErrorReporter?,
    private val environmentConfig: EnvironmentConfig,
    private val userDataSource: UserDataSource,
    private val firebasePushTokenProvider: FirebasePushTokenProvider,
) {

    // When true the token is sent to the backend; otherwise it is only stored locally.
    private val forceSync = false

    /**
     * SupervisorJob keeps one failed sync from cancelling the scope, so later sync calls can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds the most recent run so the next sync call can cancel it before starting another.
     */
    private var syncJob: Job? = null

    /**
     * Each token read by a sync; the sender keeps the latest one with the user data.
     */
    val pushTokenResponseFlow = MutableSharedFlow<PushTokenResponse>(replay = 1)

    private val dataSerializer by lazy { PushTokenSerializer() }

    /**
     * If the file cannot be read, the corruption handler replaces it with a default PushTokenData,
     * so reads do not fail on a damaged file.
     */
    private val Context.pushTokenDataStore: DataStore<PushTokenData> by dataStore(
        fileName = "push_token_sent_data.json",
        serializer = dataSerializer,
        corruptionHandler = ReplaceFileCorruptionHandler { PushTokenData() },
    )

    /**
     * Retrieves or creates a configured OkHttpClient instance.
     */
    private val okhttpClient by lazy {
        OkHttpClient.Builder()
            .callTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Retrieves or creates a configured UserDeviceApi service instance.
     */
    private val pushTokenApiService by lazy {
        // The host is chosen once, on first use, from environmentConfig.isDebug; changing the flag
        // afterwards does not switch hosts.
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(if (environmentConfig.isDebug) "https://events-api-dev.example" else "https://events-api.example")
            .client(okhttpClient)
            .build()
            .create(UserDeviceApi::class.java)
    }

    /**
     * Synchronizes push token with remote service.
     * Cancels any running sync and starts a new one.
     */
    fun sync() {
        // Cancelling first leaves only the latest run active; a cancelled run stops at its next
        // suspension point, such as a Flow or DataStore read.
        syncJob?.cancel()
        syncJob = scope.launch {
            syncPushToken()
        }
    }

    /**
     * Compares the current user ID and push token with the stored ones and, when they differ,
     * logs the token and stores it, or sends it to the backend when forceSync is set.
     */
    private suspend fun syncPushToken() {
        // first() takes one snapshot of the user ID and stops collecting, so this run does not
        // react to later changes.
        val currentUserId = userDataSource.getUserID().first()
        // Any exception from the token provider becomes null, so a provider failure ends the sync
        // quietly at the check below.
        val currentPushToken = runCatching {
            firebasePushTokenProvider.retrievePushToken()
        }.getOrNull()?.token

        // With a null or empty token nothing is tracked, stored or sent, and the stored record is
        // left as it was.
        if (currentPushToken.isNullOrEmpty()) return
        pushTokenResponseFlow.emit(PushTokenResponse.TokenSuccess(currentPushToken))

        if (!forceSync) {
            val pushTokenData = appContext.pushTokenDataStore.data.first()
            // Example: stored (u1, tokA), current (u1, tokB) differs, so the event is tracked and
            // the record becomes (u1, tokB, false); an unchanged pair does nothing, so repeated
            // syncs do not re-track.
            if (pushTokenData.userId != currentUserId || pushTokenData.pushToken != currentPushToken) {
                logFcmToken(currentPushToken)
                appContext.pushTokenDataStore.updateData {
                    PushTokenData(
                        userId = currentUserId,
                        pushToken = currentPushToken,
                        isSentToBackend = false,
                    )
                }
            }
        } else {
            val pushTokenData = appContext.pushTokenDataStore.data.first()
            // Unlike the local path, a stored (u1, tokA, false) with the same current pair still
            // triggers a send, because the last upload did not succeed.
            if (pushTokenData.userId != currentUserId || pushTokenData.pushToken != currentPushToken || !pushTokenData.isSentToBackend) {
                logFcmToken(currentPushToken)
                // The record is written only inside the callback, after the request ends, so
                // sentToBackend reflects the actual outcome.
                sendToBackend(currentUserId, currentPushToken) { isSuccess ->
                    appContext.pushTokenDataStore.updateData {
                        PushTokenData(
                            userId = currentUserId,
                            pushToken = currentPushToken,
                            isSentToBackend = isSuccess,
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends push token to backend service.
     *
     * @param userId User identifier for association
     * @param pushToken Current FCM token
     * @param onResult Callback receiving whether the request succeeded
     */
    private suspend fun sendToBackend(
        userId: String,
        pushToken: String,
        onResult: suspend (Boolean) -> Unit,
    ) {
        // Network errors, timeouts and other exceptions become onResult(false) instead of
        // propagating to the launched coroutine.
        try {
            val packageName = appContext.packageName
            val userDeviceRequest = UserDeviceRequest(
                userId = userId,
                fcmToken = pushToken,
                projectId = packageName
            )
            // The key follows isDebug, matching the host selected for the service.
            val apiKey =
                if (environmentConfig.isDebug) "YOUR_DEV_API_KEY" else "YOUR_API_KEY"
            val response = pushTokenApiService.postUserDevice(
                apiKey = apiKey,
                body = userDeviceRequest
            )
            // A non-2xx status is reported only when debugLogger is non-null; its presence gates
            // the report, but the logger itself is not called.
            if (!response.isSuccessful) {
                debugLogger?.let {
                    // Reading the error body can throw; runCatching turns that into null so the
                    // report still goes out.
                    val errorBody = runCatching { response.errorBody()?.string() }.getOrNull()
                    ErrorReporter.reportError(
                        Throwable(
                            "Failed to send push token to service. User ID: $userId Code: ${response.code()} Error: $errorBody Request Body: $userDeviceRequest",
                        )
                    )
                }
            }
            onResult(response.isSuccessful)
        } catch (_: Exception) {
            // If the DataStore write inside onResult at the success line throws, this catch
            // invokes onResult again with false.
            onResult(false)
        }
    }

    /**
     * Logs the FCM token in chunks of 99 characters.
     * Each chunk is logged as part1, part2, etc.
     */
    private fun logFcmToken(pushToken: String) {
        if (pushToken.isEmpty()) return

        // Example: a 250-character token splits into 99, 99 and 52 characters, tracked as part1,
        // part2 and part3.
        val user = pushToken.chunked(99)
        EventBox.track(
            eventName = "fcm_token",
            eventData = user.withIndex().associate { "part${it.index + 1}" to it.value },
        )
    }

    /**
     * Retrofit interface for device registration API.
     */
    interface UserDeviceApi {
        /**
         * Because the return type is Response, a non-2xx status comes back as a value rather than
         * an exception, which lets sendToBackend inspect the code and error body.
         */
        @POST("/app/user-devices")
        suspend fun postUserDevice(
            @Header("x-api-key") apiKey: String,
            @Body body: UserDeviceRequest,
        ): Response<Any>
    }
}
