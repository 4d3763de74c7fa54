/*
 * Builds the whole AppCheck stack once in the constructor: an OkHttp client and a Retrofit API,
 * the remote and local data sources, a reviewer store and the repository that combines them. After
 * everything is assigned, the repository's updater is started and two background collectors
 * subscribe to the repository's data flow, each pushing every emitted AppCheckData into the
 * reviewer store. One coroutine scope on the IO dispatcher is shared by the repository and both
 * collectors. The order matters: the repository and reviewer store must exist before the
 * collectors launch, because both collectors read them.
 */
package com.elvalia.appchecklib

import android.content.Context
import com.elvalia.android_core.LibraryGlobals
import com.elvalia.appchecklib.datasource.local.AppCheckLocalDataSource
import com.elvalia.appchecklib.datasource.remote.AppCheckApi
import com.elvalia.appchecklib.datasource.remote.AppCheckRemoteDataSource
import com.elvalia.appchecklib.repository.AppCheckRepository
import context.ContextHolder
import reviewer.AppCheckReviewerStore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/*
    AppCheckImpl is the implementation of the AppCheck interface, providing the core logic for the AppCheck library.
    It initializes necessary components such as API interfaces, data sources, local storage, and repositories.
    Additionally, it orchestrates asynchronous operations to update user data and properties.
*/
class AppCheckImpl(
    appContext: Context, // Application context for accessing local storage and resources.
    campaignInfoProvider: (() -> Flow<Boolean>)?, // Provides campaign-related information for the user.
    appCheckConfig: AppCheckConfig, // Configuration settings for the AppCheck library.
    appCheckErrorCallBack: (Throwable) -> Unit, // Callback for handling errors during AppCheck operations.
    networkChecksEnabled: Boolean // Flag to enable or disable network checks.
) : AppCheck {

    /**
     * Created by Retrofit from the AppCheckApi interface, so its calls go to the base URL chosen
     * from the debug flag.
     */
    val remoteApi: AppCheckApi // Interface for making remote API calls.

    /**
     * Written to only by the two collectors launched in init; it must be assigned before they
     * start.
     */
    val reviewerStore: AppCheckReviewerStore // Stores reviewer-related data and emits state changes.

    /**
     * Every flow handed out by getAppCheckDataFlow comes from this repository.
     */
    val repository: AppCheckRepository // Repository for accessing app check data.

    init {
        // The same scope goes to the repository and to both collectors, so all of their coroutines
        // run on IO dispatcher threads.
        val scope =
            CoroutineScope(SupervisorJob() + Dispatchers.IO) // CoroutineScope for managing background tasks.

        // Fetch the application configuration settings.
        val config = LibraryGlobals.appConfig

        // Configure the OkHttp client for API communication.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // The same debug flag also picks the host below, so a debug
                    // configuration both logs full request and response bodies and talks to the
                    // dev host.
                    level = if (config.debug) {
                        HttpLoggingInterceptor.Level.BODY // Full logging in debug mode.
                    } else {
                        HttpLoggingInterceptor.Level.NONE // No logging in release mode.
                    }
                }
            )
            .build()

        // Determine the base URL for API calls based on the environment.
        val baseUrl =
            if (config.debug) "https://dev-plat-cdn.appcheck.example/"
            else "https://plat-cdn.appcheck.example/"

        // Configure Retrofit for API communication.
        val retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()

        // Initialize remote API and repository instances.
        remoteApi = retrofit.create(AppCheckApi::class.java)
        // The remote source wraps the Retrofit API, while the local source and the context holder
        // both take the application context.
        val remoteDataSource = AppCheckRemoteDataSource(remoteApi)
        val localDataSource = AppCheckLocalDataSource(appContext)
        val contextProvider = ContextHolder(appContext)
        val userIdentifierProvider = UserIdentifierProvider()

        // This must be created before updateEventUserProperties and updateUserReviewerValue run,
        // because their collectors write into it.
        reviewerStore = AppCheckReviewerStore()

        // The repository receives the shared scope, so its background work lives as long as the
        // collectors do, and it is the only part given the error callback and the network-checks
        // flag.
        repository = AppCheckRepository(
            scope = scope,
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource,
            appCheckConfig = appCheckConfig,
            userIdentifierProvider = userIdentifierProvider,
            networkChecksEnabled = networkChecksEnabled,
            contextProvider = contextProvider,
            appCheckErrorCallBack = appCheckErrorCallBack,
            campaignInfoProvider = campaignInfoProvider,
        )

        // The updater starts only after every field has been assigned, so nothing it triggers can
        // see a partly built object.
        repository.startAppCheckDataUpdater()

        // Both helpers only launch a coroutine and return at once, so the constructor never waits
        // on data.
        updateEventUserProperties(scope)

        // This subscribes separately from the collector above, so the two sync steps run
        // independently of each other.
        updateUserReviewerValue(scope)
    }

    // Keeps the event user properties in sync with the latest app check data.
    private fun updateEventUserProperties(scope: CoroutineScope) {
        scope.launch {
            // Collection suspends for as long as the flow keeps emitting; if the flow completes,
            // this coroutine ends and no further updates reach the store.
            getAppCheckDataFlow().collect { appCheckData ->
                reviewerStore.setEventUserProperties(appCheckData)
            }
        }
    }

    // Keeps the stored reviewer value in sync with the latest app check data.
    private fun updateUserReviewerValue(scope: CoroutineScope) {
        scope.launch {
            // The nullable isUserReviewer is passed through unchanged, so a null value reaches the
            // store as null.
            getAppCheckDataFlow().collect { appCheckData ->
                reviewerStore.setUserReviewer(appCheckData.isUserReviewer)
            }
        }
    }

    // Returns a Flow of AppCheckData by processing and transforming raw app check data.
    override val checker: AppCheckRepository
        get() = repository

    override fun getAppCheckDataFlow(): Flow<AppCheckData> {
        // Each call asks the repository for a new flow, so the two collectors and any outside
        // caller each hold their own subscription.
        return repository.getAppCheckData()
    }
}
