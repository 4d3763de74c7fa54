/*
 * Declares an open Application subclass with no added behavior.
 */
package cosplay.ai.core.base.application

import android.app.Application

open class BaseApplication() : Application()
