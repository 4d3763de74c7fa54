/*
 * The application module of the app component: it carries the Application the component was made
 * for (Hilt_App hands itself in) and gives it to the providers that need a Context.
 */
package appmodule

import android.content.Context

class ApplicationModule(val applicationContext: Context) {
    val context: Context get() = applicationContext
}
