/*
 * Provides the Application held by an ApplicationModule, for providers that need an Application
 * rather than a plain Context.
 */
package appmodule

import android.app.Application
import dagger.hilt.android.internal.Contexts

object ApplicationModuleProvider {
    @JvmStatic
    fun provideApplication(module: ApplicationModule): Application = Contexts.getApplication(module.applicationContext)
}
