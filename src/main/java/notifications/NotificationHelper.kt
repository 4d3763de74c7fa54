/*
 * Gives the messaging service the application context it builds and posts notifications with.
 */
package notifications

import android.content.Context

class NotificationHelper(val context: Context)
