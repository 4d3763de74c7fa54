/*
 * Turns incoming push messages into a local notification that opens the landing screen, and sends
 * each new push token to the notification subscription backend. onMessageReceived merges the title
 * and body from the notification and data payloads, builds a launch intent that carries the
 * optional link and the body, and wraps it in a pending intent. It then makes sure the channel
 * exists on Android O and later, and posts the notification. onNewToken stores the token, then
 * resolves a user id on a background scope and subscribes. The scope lives until onDestroy cancels
 * and clears it, and token launches after that do nothing.
 */
package cosplay.ai.art.generator.notif

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.landing.LandingPageActivity
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.core.extensions.isNotNullOrEmpty
import cosplay.ai.core.notification.model.FirebaseNotificationRequestModel
import cosplay.ai.core.notification.remote.NotificationApiHelper
import cosplay.ai.core.notification.usecase.FirebaseNotificationSubUseCase
import app.logging.ErrorReporter
import dagger.hilt.android.AndroidEntryPoint
import notifications.NotificationHelper
import app.userprefs.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import net.elvalia.analyticslib.eventbox.EventBox
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class CosplayFirebaseMessagingService : Hilt_CosplayFirebaseMessagingService() {

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var coreSharedPref: UserPreferences

    @Inject
    lateinit var apiHelper: NotificationApiHelper

    /**
     * The supervisor job stops one failed subscription coroutine from cancelling the scope for
     * later tokens. The field is nullable so onDestroy can drop it, which turns later
     * `scope?.launch` calls into no-ops.
     */
    private var scope: CoroutineScope? = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onDestroy() {
        scope?.cancel()
        scope = null
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Data payload values are the fallback, and any of these three keys may be absent.
        var messageText = message.data["body"]
        var title = message.data["title"]
        val link = message.data["link"]

        // Values from the notification payload take precedence over the data payload.
        val notifbody = message.notification?.body
        if (notifbody.isNotNullOrEmpty()) { messageText = notifbody }
        val notiftitle = message.notification?.title
        if (notiftitle.isNotNullOrEmpty()) { title = notiftitle }

        // A message that still lacks a title or a body after merging is dropped without a
        // notification, for example a data-only message that carries just "link".
        if (messageText == null || title == null) { return }

        val intent = Intent(Intent.ACTION_MAIN).apply {
            setClass(applicationContext, LandingPageActivity::class.java)
            addCategory(Intent.CATEGORY_BROWSABLE)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // When a link is present it becomes the intent's data URI. The body is passed as an
            // extra either way.
            if (link != null) data = Uri.parse(link)
            putExtra("body", messageText)
        }

        val channelId = application.resources.getString(R.string.notification_channelid)
        val channelName = application.resources.getString(R.string.notification_channelname)

        // Request code 0 with the same target means every message reuses one pending intent slot,
        // so FLAG_UPDATE_CURRENT replaces its extras with the latest body. Android S and later
        // require a mutability flag, so IMMUTABLE is used there.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            application,
            0,
            intent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val largeIcon = BitmapFactory.decodeResource(notificationHelper.context.resources, R.drawable.ic_launcher)
        val notificationBuilder = NotificationCompat.Builder(notificationHelper.context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setContentText(messageText)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // Without a notification manager, the error is reported and the message is dropped.
        val notificationManager = notificationHelper.context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            ?: return ErrorReporter.reportError(IllegalStateException("Notification manager not provided"))

        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                var channel: NotificationChannel? = null
                // Scans the existing channels from the end for one whose id matches the configured
                // channel id, and stops at the first match.
                val notificationChannels = notificationManager.notificationChannels
                val scannerChannelIterator = notificationChannels.listIterator(notificationChannels.size)
                while (scannerChannelIterator.hasPrevious()) {
                    val scannerNotificationChannel = scannerChannelIterator.previous()
                    if (scannerNotificationChannel.id == channelId) {
                        channel = scannerNotificationChannel
                        break
                    }
                }

                // The channel is created only when the scan found none, so later messages reuse
                // it.
                if (channel == null) {
                    val importance = android.app.NotificationManager.IMPORTANCE_DEFAULT
                    channel = NotificationChannel(channelId, channelName, importance)
                    channel.enableLights(true)
                    channel.enableVibration(true)
                    channel.setShowBadge(true)
                    notificationManager.createNotificationChannel(channel)
                }
            }
            // The fixed id 0 means each new notification replaces the previous one if it is still
            // shown.
            notificationManager.notify(0, notificationBuilder.build())
        } catch (ex: Exception) {
            // Any failure while creating the channel or posting is reported as a generic state
            // error, and the caught exception is not attached.
            ErrorReporter.reportError(IllegalStateException("Notification manager unknown exception"))
        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is saved synchronously before the launch, so FirebaseUserIdInitializer can
        // read it even if the coroutine below never runs.
        coreSharedPref.setMyFcmToken(token)
        scope?.launch {
            (EventBox.getUserIdFlow().first() ?: UUID.randomUUID().toString()).also {
                coreSharedPref.setMyUserId(it)
                FirebaseNotificationSubUseCase(apiHelper, coreSharedPref).execute(
                    FirebaseNotificationSubUseCase.Param(FirebaseNotificationRequestModel(it, token, application.getSafePackageName()))
                )
            }
        }
    }

}
