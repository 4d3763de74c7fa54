/*
 * Builds the AI filters library and its alchemy controller lazily, under a lock, and stores each
 * back on AlreRix, so later calls reuse them and code reading FilterControllerHolder gets the same
 * controller.
 */
package cosplay.ai.aieffects.edit.feature.edit

import android.content.Context
import com.elvalia.aifilterslib.AlreRix
import com.elvalia.aifilterslib.AlreRixConfig
import com.elvalia.aifilterslib.AlreRixEndpoints
import com.elvalia.aifilterslib.operations.alchemyfilters.controller.AlchemyFiltersController

/**
 * Starts the AI filters library once per process and hands out its alchemy filters controller,
 * built with the app's endpoints and id.
 */
internal object AlreRixModule {

    /**
     * The lock stops two first calls from each building an AlreRix or a controller and overwriting
     * the other's.
     */
    @Synchronized
    fun getAlchemyController(context: Context): AlchemyFiltersController {
        val alreRix = AlreRix.instance ?: AlreRix(context.applicationContext, AiFilterErrorListener).also { AlreRix.instance = it }
        // The polling config allows 60 repeats 1000 ms apart, which is about 60 seconds of waiting
        // for a result.
        return alreRix.alchemyFiltersController ?: AlchemyFiltersController(
            alreRix.context,
            alreRix.gson,
            alreRix.retrofitBuilder.value,
            alreRix.logger.value,
            AlreRixConfig(
                apollo = AlreRixEndpoints.apiEndpoints,
                api = AlreRixEndpoints.imageProcessEndpoints,
                appConfig = AlreRixConfig.AppConfig(appID = alreRix.context.packageName, isDebugMode = alreRix.debug),
                pollingConfig = AlreRixConfig.PollingConfig(repeatCount = 60, repeatIntervalInMillis = 1000L),
                trackNetworkAnalytics = true
            )
        ).also {
            alreRix.alchemyFiltersController = it
            // The next call returns the copy stored on AlreRix.
            FilterControllerHolder.alchemyFiltersController = it
        }
    }
}
