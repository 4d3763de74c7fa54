/*
 * Groups the Android context, a Gson instance and the error logger so they can be passed around
 * together.
 */
package app.alrerix

import android.content.Context
import com.google.gson.Gson
import logging3.AlreRixErrorLogger

class AlreRixDependencies(
    val context: Context,
    val gson: Gson,
    val alreRixLogger: AlreRixErrorLogger
)
