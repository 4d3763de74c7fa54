/*
 * Holds an Android Context passed in at construction and exposes it read-only.
 */
package app.context

import android.content.Context

class AppContextHolder(appContext: Context) {
    val context: Context = appContext
}
