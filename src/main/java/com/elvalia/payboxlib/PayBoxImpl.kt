/*
 * Wires the billing client, remote APIs, local stores, repositories and controllers that handle
 * in-app products and subscriptions, and exposes sync, purchase, product query and history calls
 * that hand off to them. Properties and the init block build the subscription side at
 * construction, while the in-app side is built lazily, the first time its repository is touched.
 * One IO coroutine scope and one billing client are shared by every component. The init block also
 * starts collectors on both local data flows, which update the pro flag and analytics. It starts
 * the network check and registers a process lifecycle observer that runs a sync and a product
 * query.
 */
package com.elvalia.payboxlib

import android.app.Activity
import android.content.Context

import com.elvalia.android_core.LibraryGlobals
import androidx.lifecycle.ProcessLifecycleOwner

import analytics.Analytics
import app.provider.CountryInfoProvider
import errors.ErrorListener
import logging.CompositeLogger
import logging.EventListener
import healthcheckapi.HealthCheckApi
import appcontext.AppContextHolder
import purchase.InAppPurchaseApi
import lifecycleobserver.AppLifecycleObserver
import prefs.CommonPreferences
import app.subscription.SubscriptionApi

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductLocalDataSource
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.InAppStatusRemoteDataSource
import com.elvalia.payboxlib.api.inapp.datasource.remote.verify.InAppVerifyRemoteDataSource
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepository
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionLocalDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusRemoteDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusRemoteDataSourceResultMapper
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubsVerifyRemoteDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubsVerifyRemoteDataSourceResultMapper
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepository
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.client.purchase.launcher.LauncherUtils
import com.elvalia.payboxlib.controller.history.inapp.InAppStatusHistoryController
import com.elvalia.payboxlib.controller.purchase.inapp.InAppProductPurchaseProcessController
import com.elvalia.payboxlib.controller.purchase.subs.SubscriptionPurchaseProcessController
import com.elvalia.payboxlib.controller.sync.InAppProductSyncController
import com.elvalia.payboxlib.controller.sync.SubscriptionSyncController
import com.elvalia.payboxlib.controller.sync.SyncController
import com.elvalia.payboxlib.healthcheck.HealthCheckController
import com.elvalia.payboxlib.healthcheck.HealthCheckState
import com.elvalia.payboxlib.healthcheck.datasource.HealthCheckRemoteDataSource
import com.elvalia.payboxlib.utils.network.NetworkConnectionChecker
import com.elvalia.payboxlib.utils.network.NetworkConnectionCheckerController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

/**
 * The constructor arguments are captured here and the whole component graph is built from them.
 * Only environment picks the subscription host; the in-app and health check hosts follow
 * LibraryGlobals.appConfig.debug.
 */
internal class PayBoxImpl(
    private val appContext: Context,
    private val defaultSyncType: SyncType,
    environment: PayBoxEnvironment?,
    errorCallback: ErrorListener?,
    private val loggingCallback: EventListener?,
    isDebug: Boolean,
    private val products: List<QueryProductInfo>?,
    private val countryInfoProvider: CountryInfoProvider?,
    testerModeConfiguration: TesterModeConfiguration?
) {

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope or its other
     * children, so the collectors, network check and sync jobs launched below fail on their own.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The subscription repository, billing client and network checker receive this composite
     * logger. Other components receive the raw loggingCallback, which may be null.
     */
    private val compositeLogger = CompositeLogger(isDebug, loggingCallback)

    /**
     * This single instance is passed as userInfoProvider or userInfoContractor to both purchase
     * controllers and both sync controllers, so they share it.
     */
    private val purchaseLauncher = LauncherUtils()

    /**
     * Passed as appInfoProvider to both sync controllers and to the in-app history controller.
     */
    private val historyStorage = AppContextHolder(appContext)

    /**
     * Shared by the in-app repository, the subscription purchase controller, both sync controllers
     * and the purchase, reconnect and getProducts calls below.
     */
    val billingClientController = BillingClientController(
        appContext = appContext,
        coroutineScope = coroutineScope,
        errorListener = errorCallback,
        loggingCallback = compositeLogger,
        testerConfig = testerModeConfiguration
    )

    /**
     * Built on first access, which happens when the in-app repository or the history controller is
     * first created. Each timeout is one minute.
     */
    private val inAppProductAPI by lazy {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // BODY logs full request and response bodies, but only in debug builds. NONE
                    // turns logging off.
                    level = if (LibraryGlobals.appConfig.debug) {
                        HttpLoggingInterceptor.Level.BODY
                    } else {
                        HttpLoggingInterceptor.Level.NONE
                    }
                }
            ).build()

        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(if (LibraryGlobals.appConfig.debug) "https://purchase-api-dev.example" else "https://purchase-api.example/")
            .client(okHttpClient)
            .build()
            .create(InAppPurchaseApi::class.java)
    }

    /**
     * This and the status data source share the same lazily built API instance.
     */
    private val inAppVerifyRemoteDataSource by lazy {
        InAppVerifyRemoteDataSource(
            inAppProductAPI
        )
    }

    private val inAppStatusRemoteDataSource by lazy {
        InAppStatusRemoteDataSource(
            inAppProductAPI
        )
    }

    /**
     * The local data source is created inside this block, so only one exists for the repository.
     * Other code reaches it through inAppProductRepository.localDataSource.
     */
    private val inAppProductRepository by lazy {
        val inAppProductLocalDataSource = InAppProductLocalDataSource(appContext)

        InAppProductRepository(
            coroutineScope = coroutineScope,
            billingClientController = billingClientController,
            countryInfoProvider = countryInfoProvider,
            verifyRemoteDataSource = inAppVerifyRemoteDataSource,
            statusRemoteDataSource = inAppStatusRemoteDataSource,
            localDataSource = inAppProductLocalDataSource,
            eventListener = loggingCallback,
            errorListener = errorCallback
        )
    }

    /**
     * This and the other non-lazy controllers below are assigned in the init block.
     */
    private val subscriptionLocalDataSource: SubscriptionLocalDataSource

    private val subscriptionRepository: SubscriptionRepository

    private val subscriptionPurchaseProcessController: SubscriptionPurchaseProcessController

    /**
     * The in-app purchase path needs only the repository and the shared launcher, not the billing
     * client.
     */
    private val inAppPurchaseProcessController: InAppProductPurchaseProcessController by lazy {
        InAppProductPurchaseProcessController(
            inAppProductRepository = inAppProductRepository,
            userInfoProvider = purchaseLauncher
        )
    }

    private val syncController: SyncController

    private val subscriptionSyncController: SubscriptionSyncController

    /**
     * Built when sync first runs with IN_APP or ALL, which also forces the in-app repository and
     * API.
     */
    private val inAppProductSyncController: InAppProductSyncController by lazy {
        InAppProductSyncController(
            billingClientController = billingClientController,
            inAppProductRepository = inAppProductRepository,
            userInfoProvider = purchaseLauncher,
            appInfoProvider = historyStorage,
            eventListener = loggingCallback
        )
    }

    /**
     * Reads status through the same remote data source the repository uses, so the first history
     * call can build the API if nothing else has.
     */
    private val inAppProductHistoryController by lazy {
        InAppStatusHistoryController(
            statusRemoteDataSource = inAppStatusRemoteDataSource,
            appInfoProvider = historyStorage
        )
    }

    private val analytics: Analytics

    private val networkConnectionCheckerController: NetworkConnectionCheckerController

    private val healthCheckController: HealthCheckController

    /**
     * Runs after the property initializers above, so coroutineScope, compositeLogger and
     * billingClientController already exist. Each launched job uses fields assigned earlier in
     * this block.
     */
    init {
        // The environment argument is used only here; every other API decides by the debug flag.
        val subscriptionApi = subscriptionApi(environment)

        // The verify and status data sources share one SubscriptionApi instance, each paired with
        // its own result mapper.
        val subscriptionRemoteDataSource = SubsVerifyRemoteDataSource(
            api = subscriptionApi
        )

        val subscriptionRemoteDataSourceMapper = SubsVerifyRemoteDataSourceResultMapper()

        val subsStatusRemoteDataSource = SubsStatusRemoteDataSource(
            subscriptionAPI = subscriptionApi
        )

        val subsStatusRemoteDataSourceMapper = SubsStatusRemoteDataSourceResultMapper()

        subscriptionLocalDataSource =
            SubscriptionLocalDataSource(appContext, coroutineScope, errorCallback)

        // The repository is constructed before any controller that needs it.
        subscriptionRepository = SubscriptionRepository(
            verifyRemoteDataSource = subscriptionRemoteDataSource,
            verifyRemoteDataSourceMapper = subscriptionRemoteDataSourceMapper,
            statusRemoteDataSource = subsStatusRemoteDataSource,
            statusRemoteDataSourceMapper = subsStatusRemoteDataSourceMapper,
            subscriptionLocalDataSource = subscriptionLocalDataSource,
            loggingCallback = compositeLogger,
            coroutineScope = coroutineScope
        )

        // Must exist before purchase is called with a SUBSCRIPTION product.
        subscriptionPurchaseProcessController = SubscriptionPurchaseProcessController(
            billingClientController = billingClientController,
            subscriptionRepository = subscriptionRepository,
            userInfoContractor = purchaseLauncher,
            errorCallback = errorCallback,
            resultCallback = loggingCallback
        )

        subscriptionSyncController = SubscriptionSyncController(
            billingClientController = billingClientController,
            subscriptionRepository = subscriptionRepository,
            userInfoProvider = purchaseLauncher,
            appInfoProvider = historyStorage,
            statusListener = loggingCallback,
            errorCallback = errorCallback
        )

        syncController = SyncController()

        analytics = Analytics()

        val healthCheckRemoteDataSource = HealthCheckRemoteDataSource(healthCheckApi())
        // The controller's state drives whether sync restarts the health check.
        healthCheckController = HealthCheckController(
            healthCheckRemoteDataSource, coroutineScope, errorCallback
        )

        networkConnectionCheckerController = NetworkConnectionCheckerController(
            scope = coroutineScope,
            logger = compositeLogger,
            networkConnectionChecker = NetworkConnectionChecker()
        )

        // collectLatest cancels an unfinished onSubscriptionData call when a newer value arrives,
        // so only the most recent subscription data is fully applied.
        coroutineScope.launch {
            subscriptionLocalDataSource.getData().collectLatest {
                onSubscriptionData(it)
            }
        }

        coroutineScope.launch {
            // Touching localDataSource here forces the lazy in-app repository and its API to be
            // built on this IO coroutine soon after construction.
            inAppProductRepository.localDataSource.getData().collectLatest {
                onInAppProductData(it)
            }
        }

        coroutineScope.launch {
            // Runs in its own coroutine so it does not hold up the collectors or the constructor.
            networkConnectionCheckerController.checkNetworkConnection()
        }

        // The callback handed to AppLifecycleObserver starts two separate coroutines each time it
        // runs. A failing product fetch does not stop the sync, and the reverse also holds.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver {
            coroutineScope.launch {
                sync(defaultSyncType)
            }
            coroutineScope.launch {
                // A null or empty product list skips the fetch. The ProductResult is discarded on
                // this path.
                products?.takeIf { it.isNotEmpty() }?.let {
                    billingClientController.getProducts(it)
                }
            }
        })
    }

    /**
     * Each of the three Retrofit clients builds its own OkHttpClient with the same one-minute
     * timeouts and debug-gated logging.
     */
    private fun subscriptionApi(environment: PayBoxEnvironment?): SubscriptionApi {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = if (LibraryGlobals.appConfig.debug) {
                        HttpLoggingInterceptor.Level.BODY
                    } else {
                        HttpLoggingInterceptor.Level.NONE
                    }
                }
            ).build()


        // The when covers both enum values and null, so every branch yields a Retrofit before
        // create is applied. For example, DEVELOPMENT gives the dev host, and null on a debug
        // build also gives the dev host.
        return when (environment) {
            PayBoxEnvironment.DEVELOPMENT -> {
                Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://subscription-api-dev.example/")
                    .client(okHttpClient)
                    .build()
            }

            PayBoxEnvironment.PRODUCTION -> {
                Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://subscription-api.example/")
                    .client(okHttpClient)
                    .build()
            }

            // With no environment given, the debug flag alone picks the host, matching the other
            // two APIs.
            null -> {
                if (LibraryGlobals.appConfig.debug) {
                    Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl("https://subscription-api-dev.example/")
                        .client(okHttpClient)
                        .build()
                } else {
                    Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl("https://subscription-api.example/")
                        .client(okHttpClient)
                        .build()
                }
            }
        }.create(SubscriptionApi::class.java)
    }

    /**
     * Uses the same subscription hosts as subscriptionApi but ignores the environment argument. A
     * release build with DEVELOPMENT therefore checks health against the production host.
     */
    private fun healthCheckApi(): HealthCheckApi {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = if (LibraryGlobals.appConfig.debug) {
                        HttpLoggingInterceptor.Level.BODY
                    } else {
                        HttpLoggingInterceptor.Level.NONE
                    }
                }
            ).build()

        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(
                if (LibraryGlobals.appConfig.debug) "https://subscription-api-dev.example/" else "https://subscription-api.example/"
            )
            .client(okHttpClient)
            .build()
            .create(HealthCheckApi::class.java)
    }

    private suspend fun onSubscriptionData(subscriptionData: SubscriptionData) {
        // Computed before any preference work, so the analytics call below gets the same data
        // whether or not the write succeeds.
        val isPro = subscriptionData.isValidSubscription()
        // Creates the shared preferences holder on first use if nothing has set it yet.
        if (LibraryGlobals.commonPreferences == null) {
            LibraryGlobals.commonPreferences = CommonPreferences(appContext)
        }
        val proDataStore = LibraryGlobals.commonPreferences
        // Stores the pro flag; a failed write is ignored.
        try {
            val preferences = proDataStore.preferences
            // Locking on the preferences object serializes this edit with any other code that
            // locks the same object.
            synchronized(preferences) {
                preferences.edit().putBoolean("KEY_APP_PRO_DATA_NO_ENCRYPT", isPro).apply()
            }
            // Updated only after the edit is queued. apply persists asynchronously, so observers
            // can see the new value before it is on disk.
            proDataStore.isProFlow.value = isPro
        } catch (e: Exception) {
        }
        // Runs outside the try, so analytics is tracked even when the preference write throws.
        with(analytics) {
            trackAttributes(subscriptionData)
        }
    }

    private fun onInAppProductData(inAppProductData: InAppProductData) {
        with(analytics) {
            trackAttributesInApp(inAppProductData)
        }
    }

    /**
     * Moves the billing reconnect off the caller's thread.
     */
    suspend fun reconnect() {
        withContext(Dispatchers.IO) {
            billingClientController.reconnect()
        }
    }

    /**
     * Runs on IO. It may restart the health check, then always dispatches the requested sync
     * through SyncController.
     */
    suspend fun sync(syncType: SyncType): SyncResult = withContext(Dispatchers.IO) {
        // Success, loading and retrying states leave the health check alone. Any other state
        // restarts it.
        when (healthCheckController.state.value) {
            HealthCheckState.SuccessState, HealthCheckState.LoadingState,
            HealthCheckState.RetryingState -> {
                // do nothing
            }

            else -> {
                // The retry counter is reset before restarting, so a restarted check begins from
                // zero. For example, after a failed state with retryCount 3, the count becomes 0
                // and the check runs again.
                healthCheckController.retryCount = 0
                healthCheckController.healthCheckInternally()
            }
        }

        // This sync step runs whatever the health check outcome. ALL hands both sync controllers
        // to syncAll.
        when (syncType) {
            SyncType.IN_APP -> {
                syncController.syncInAppProduct(inAppProductSyncController)
            }

            SyncType.SUBS -> {
                syncController.syncSubscription(subscriptionSyncController)
            }

            SyncType.ALL -> {
                syncController.syncAll(
                    inAppProductSyncController = inAppProductSyncController,
                    subscriptionSyncController = subscriptionSyncController
                )
            }
        }
    }

    /**
     * Returns the same flow the init collector watches to update the pro flag.
     */
    fun getSubscriptionHistoryFlow() = subscriptionLocalDataSource.getData()

    /**
     * Reading localDataSource forces the lazy in-app repository if it is not built yet.
     */
    fun getInAppProductHistoryFlow() = inAppProductRepository.localDataSource.getData()

    suspend fun getProducts(query: List<QueryProductInfo>): ProductResult {
        return withContext(Dispatchers.IO) {
            billingClientController.getProducts(query)
        }
    }

    /**
     * The tokens are passed unchanged to the history controller on the IO dispatcher.
     */
    suspend fun getInAppProductHistory(tokens: List<String>): List<InAppProductData> {
        return withContext(Dispatchers.IO) {
            inAppProductHistoryController.getInAppStatusHistory(tokens)
        }
    }

    /**
     * Unlike the other calls, this one does not switch dispatcher. The billing launch runs in the
     * caller's context, which lets it use the given activity.
     */
    suspend fun purchase(activity: Activity, clientPurchaseRequest: ClientPurchaseRequest): PurchaseResult {
        val launchResult = billingClientController.purchase(
            activity = activity,
            purchaseInfo = clientPurchaseRequest
        )

        // The product type chooses the controller. The in-app path needs only the launch result,
        // while the subscription path also receives the original request.
        return when (clientPurchaseRequest.productDetailItem.productType) {
            ProductType.IN_APP -> {
                inAppPurchaseProcessController.process(purchaseFlowResult = launchResult)
            }

            ProductType.SUBSCRIPTION -> {
                subscriptionPurchaseProcessController.process(
                    request = clientPurchaseRequest,
                    purchaseResult = launchResult
                )
            }
        }
    }
}
