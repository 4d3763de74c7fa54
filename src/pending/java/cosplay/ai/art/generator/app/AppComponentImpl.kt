package cosplay.ai.art.generator.app

import android.app.Application
import android.content.Context

import androidx.room.Room

import com.google.common.collect.ImmutableSet

import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelper
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelperImpl
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioService
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiHelper
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiHelperImpl
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultService
import cosplay.ai.core.event.UserEventData
import cosplay.ai.core.event.SubscriptionEventUserProperties
import cosplay.ai.core.event.facebook.FacebookEventSender
import cosplay.ai.core.connection.NetworkManager
import cosplay.ai.core.notification.remote.FirebaseNotificationApiHelperImpl
import cosplay.ai.core.notification.remote.NotificationApiHelper
import cosplay.ai.core.notification.remote.NotificationService
import cosplay.ai.core.test.AbTestManager
import cosplay.ai.art.generator.app.reporter.AmplitudeCountryCheckCondition
import cosplay.ai.art.generator.landing.callback.CustomActivityLifecycleCallbacks
import cosplay.ai.art.generator.notif.FirebaseUserIdInitializer
import cosplay.ai.settings.network.ApiHelper
import cosplay.ai.settings.network.FeedbackApiHelperImpl
import cosplay.ai.settings.network.FeedbackService

import app.userprefs.UserPreferences

import products.ProductRepository

import results.CosplayResultRepository

import assets.AssetHelper

import remoteconfig.RemoteConfigViewModel

import billing.BillingProvider

import network.RetrofitFactory

import appmodule.ApplicationModule
import appmodule.ApplicationModuleProvider

import dagger.internal.Provider

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Holds one provider per dependency and hands them to the App and to the child builders. Every
 * provider field is set in the constructor, so all of them are non-null once construction returns.
 */
class AppComponentImpl(
    val applicationModule: ApplicationModule
) : DrawableRes() {
    /**
     * Alias of this object. It is passed to the service and activity builders so they resolve
     * dependencies through this component's providers.
     */
    val appComponent: AppComponentImpl = this;
    var lifecycleCallbacksProvider: Provider<CustomActivityLifecycleCallbacks>? = null
    var eventProvider: Provider<UserEventData>? = null
    var coreSharedPref: Provider<UserPreferences>? = null
    var subscriptionInfoListProvider: Provider<ProductRepository>? = null
    var countryCheckHelper: Provider<CountryCheckHelper>? = null
    var subscriptionEventUserProperties: Provider<SubscriptionEventUserProperties>? = null
    var okHttpClient: Provider<OkHttpClient>? = null
    var notificationRetrofit: Provider<Retrofit>? = null
    var notificationService: Provider<NotificationService>? = null
    var notificationApiHelper: Provider<NotificationApiHelper>? = null
    var firebaseUserIdInitializer: Provider<FirebaseUserIdInitializer>? = null
    var configHolder: Provider<AnalyticsTracker>? = null
    var preferencesHelper: Provider<RemoteConfigViewModel>? = null
    var cosplayResultsDatabase: Provider<CosplayResultsDatabase>? = null
    var cosplayResultsRepository: Provider<CosplayResultRepository>? = null
    var abTestManager: Provider<AbTestManager>? = null
    var settingsRetrofit: Provider<Retrofit>? = null
    var feedbackService: Provider<FeedbackService>? = null
    var feedbackApiHelper: Provider<ApiHelper>? = null
    var galbeRioResultRetrofit: Provider<Retrofit>? = null
    var galbeRioResultService: Provider<GalbeRioResultService>? = null
    var galbeRioResultApiHelper: Provider<GalbeRioResultApiHelper>? = null
    var networkManager: Provider<NetworkManager>? = null
    var facebookEventProvider: Provider<FacebookEventSender>? = null
    var galbeRioRetrofit: Provider<Retrofit>? = null
    var galbeRioService: Provider<GalbeRioService>? = null
    var galbeRioApiHelper: Provider<GalbeRioApiHelper>? = null
    var dataStore: Provider<AssetHelper>? = null
    var billingProvider: Provider<BillingProvider>? = null

    /**
     * Runs during construction, so no provider field can be read before it has been assigned.
     */
    init {
        initialize()
    }

    /**
     * Each field's id must match the branch in SwitchingProvider.get() that builds that type. A
     * mismatched id would return an object of the wrong type, and the failure would only show up
     * at the cast at the call site. An id with no branch throws AssertionError.
     */
    private fun initialize() {
        this.lifecycleCallbacksProvider = SingletonProviders.create(this, 0)
        this.eventProvider = SingletonProviders.create(this, 2)
        this.coreSharedPref = SingletonProviders.create(this, 4)
        this.subscriptionInfoListProvider = SingletonProviders.create(this, 3)
        this.countryCheckHelper = SingletonProviders.create(this, 1)
        this.subscriptionEventUserProperties = SingletonProviders.create(this, 5)
        // One OkHttpClient is shared by all four Retrofit providers (ids 9, 18, 21, 26), so its
        // timeouts apply to every endpoint.
        this.okHttpClient = SingletonProviders.create(this, 10)
        this.notificationRetrofit = SingletonProviders.create(this, 9)
        this.notificationService = SingletonProviders.create(this, 8)
        this.notificationApiHelper = SingletonProviders.create(this, 7)
        this.firebaseUserIdInitializer = SingletonProviders.create(this, 6)
        this.configHolder = SingletonProviders.create(this, 11)
        this.preferencesHelper = SingletonProviders.create(this, 12)
        this.cosplayResultsDatabase = SingletonProviders.create(this, 14)
        this.cosplayResultsRepository = SingletonProviders.create(this, 13)
        this.abTestManager = SingletonProviders.create(this, 15)
        this.settingsRetrofit = SingletonProviders.create(this, 18)
        this.feedbackService = SingletonProviders.create(this, 17)
        this.feedbackApiHelper = SingletonProviders.create(this, 16)
        this.galbeRioResultRetrofit = SingletonProviders.create(this, 21)
        this.galbeRioResultService = SingletonProviders.create(this, 20)
        this.galbeRioResultApiHelper = SingletonProviders.create(this, 19)
        this.networkManager = SingletonProviders.create(this, 22)
        this.facebookEventProvider = SingletonProviders.create(this, 23)
        // Id 26 uses the same base URL as id 21, but it is a separate provider, so face-swap and
        // face-swap-result each get their own Retrofit instance.
        this.galbeRioRetrofit = SingletonProviders.create(this, 26)
        this.galbeRioService = SingletonProviders.create(this, 25)
        this.galbeRioApiHelper = SingletonProviders.create(this, 24)
        this.dataStore = SingletonProviders.create(this, 27)
        this.billingProvider = SingletonProviders.create(this, 28)
    }

    override fun serviceComponentBuilder(): VideoUiState {
        return VideoUiState(appComponent)
    }

    /**
     * Reads five providers with !!. This is safe only because initialize() has already run in
     * init. Moving the assignments out of init would turn these calls into NullPointerExceptions.
     */
    override fun injectApp(app: App) {
        app.lifecycleCallbacks = this.lifecycleCallbacksProvider!!.get()
        app.countryCheckHelper = this.countryCheckHelper!!.get()
        app.subscriptionEventUserProperties = this.subscriptionEventUserProperties!!.get()
        app.coreSharedPref = this.coreSharedPref!!.get()
        app.firebaseUserIdInitializer = this.firebaseUserIdInitializer!!.get()
    }

    /**
     * The component needs no modules from callers. The ApplicationModule arrives through the
     * constructor instead.
     */
    override fun requiredModules(): ImmutableSet<Class<*>> {
        return ImmutableSet.of()
    }

    override fun activityComponentBuilder(): VideoSize {
        return VideoSize(appComponent)
    }

    /**
     * Builds an object on each get() call, chosen by id. Any sharing of instances depends on the
     * wrapper that SingletonProviders.create puts around it. Dependencies are pulled from sibling
     * provider fields, so those fields must already be assigned when get() runs.
     */
    class SwitchingProvider<T>(
        val appComponent: AppComponentImpl,
        val id: Int
    ) : Provider<T> {
        // Builds the dependency that belongs to this provider's id.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Branches depend on one another: for example 1 uses 2, 3 and 4, and 3 uses 4. Two ids
            // that reach each other's providers inside get() would recurse without end.
            when (id) {
                0 -> return CustomActivityLifecycleCallbacks() as T
                // CountryCheckHelper is the widest consumer here. It needs the event data (2), the
                // product repository (3) and the user preferences (4).
                1 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val condition = AmplitudeCountryCheckCondition()
                    val eventProvider = appComponent.eventProvider!!.get()
                    val subscriptionInfoListProvider = appComponent.subscriptionInfoListProvider!!.get()
                    val coreSharedPref = appComponent.coreSharedPref!!.get()
                    return CountryCheckHelper(
                        application,
                        condition,
                        eventProvider,
                        subscriptionInfoListProvider,
                        coreSharedPref
                    ) as T
                }
                2 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    return UserEventData(application) as T
                }
                3 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val coreSharedPref = appComponent.coreSharedPref!!.get()
                    return ProductRepository(application, coreSharedPref) as T
                }
                4 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    return UserPreferences(application) as T
                }
                5 -> return SubscriptionEventUserProperties() as T
                // Needs the notification API helper (7). Getting it builds the chain 7 -> 8 -> 9
                // -> 10, down to the HTTP client.
                6 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val coreSharedPref = appComponent.coreSharedPref!!.get()
                    val apiHelper = appComponent.notificationApiHelper!!.get()
                    return FirebaseUserIdInitializer(application, coreSharedPref, apiHelper) as T
                }
                7 -> {
                    val impl = FirebaseNotificationApiHelperImpl(appComponent.notificationService!!.get())
                    return impl as T
                }
                // Retrofit builds the NotificationService implementation from its interface. Its
                // methods resolve against the base URL of the Retrofit instance from id 9.
                8 -> {
                    val retrofit = appComponent.notificationRetrofit!!.get()
                    val service = retrofit.create(NotificationService::class.java)
                    androidx.appcompat.widget.k_2.a(service)
                    return service as T
                }
                // Uses the application context, so the Retrofit instance never holds on to a
                // shorter-lived context.
                9 -> {
                    val context: Context =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val client = appComponent.okHttpClient!!.get()
                    val coreSharedPref = appComponent.coreSharedPref!!.get()
                    val applicationContext = context.applicationContext
                    return RetrofitFactory.create(
                        applicationContext,
                        client,
                        "https://events-api.service.example",
                        null
                    ) as T
                }
                // Each connect, read and write phase may take up to 30 s. callTimeout caps the
                // whole call at 45 s. For example, a slow upload can use all 30 s of the write
                // phase and then has only 15 s left to read the response.
                10 -> {
                    val builder = OkHttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    val client = builder.callTimeout(45L, unit).connectTimeout(30L, unit)
                        .readTimeout(30L, unit).writeTimeout(30L, unit).build()
                    androidx.appcompat.widget.k_2.a(client)
                    return client as T
                }
                11 -> return AnalyticsTracker(0) as T
                12 -> return RemoteConfigViewModel() as T
                13 -> {
                    val database = appComponent.cosplayResultsDatabase!!.get()
                    return CosplayResultRepositoryImpl(database) as T
                }
                // The database name is fixed. Changing it opens a new, empty file and leaves
                // earlier results behind in the old one.
                14 -> {
                    val appContext: Context = appComponent.applicationModule.applicationContext
                    androidx.appcompat.widget.k_2.a(appContext)
                    val builder = Room.databaseBuilder(
                        appContext,
                        CosplayResultsDatabase::class.java,
                        "CosplayResultsAiAvatar.db"
                    )
                    // If the schema version changes and no migration is registered, Room drops and
                    // recreates the tables. All stored cosplay results are lost in that case,
                    // instead of the app crashing on open.
                    builder.fallbackToDestructiveMigration()
                    // Building the database does not open it. Room opens the file on first access.
                    return builder.build() as T
                }
                // The A/B test manager shares the same event data (2) and preferences (4)
                // instances that the other consumers use, subject to the provider wrapper.
                15 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val eventProvider = appComponent.eventProvider!!.get()
                    val coreSharedPref = appComponent.coreSharedPref!!.get()
                    return AbTestManager(application, eventProvider, coreSharedPref) as T
                }
                16 -> {
                    val impl = FeedbackApiHelperImpl(appComponent.feedbackService!!.get())
                    return impl as T
                }
                17 -> {
                    val retrofit = appComponent.settingsRetrofit!!.get()
                    val service = retrofit.create(FeedbackService::class.java)
                    androidx.appcompat.widget.k_2.a(service)
                    return service as T
                }
                // This base URL ends with "/", which Retrofit requires when endpoint paths are
                // relative. The other base URLs here have no trailing slash.
                18 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val client = appComponent.okHttpClient!!.get()
                    return RetrofitFactory.create(
                        application,
                        client,
                        "https://cartoon.service.example/",
                        null
                    ) as T
                }
                19 -> {
                    val impl = GalbeRioResultApiHelperImpl(appComponent.galbeRioResultService!!.get())
                    return impl as T
                }
                20 -> {
                    val retrofit = appComponent.galbeRioResultRetrofit!!.get()
                    val service = retrofit.create(GalbeRioResultService::class.java)
                    androidx.appcompat.widget.k_2.a(service)
                    return service as T
                }
                // Shares the base URL with id 26. Changing it here does not change the face-swap
                // service.
                21 -> {
                    val context: Context =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val client = appComponent.okHttpClient!!.get()
                    val coreSharedPref = appComponent.coreSharedPref!!.get()
                    val applicationContext = context.applicationContext
                    return RetrofitFactory.create(
                        applicationContext,
                        client,
                        "https://platform-api.service.example",
                        null
                    ) as T
                }
                22 -> return NetworkManager() as T
                23 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    return FacebookEventSender(application) as T
                }
                24 -> {
                    val impl = GalbeRioApiHelperImpl(appComponent.galbeRioService!!.get())
                    return impl as T
                }
                25 -> {
                    val retrofit = appComponent.galbeRioRetrofit!!.get()
                    val service = retrofit.create(GalbeRioService::class.java)
                    androidx.appcompat.widget.k_2.a(service)
                    return service as T
                }
                26 -> {
                    val context: Context =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val client = appComponent.okHttpClient!!.get()
                    val coreSharedPref = appComponent.coreSharedPref!!.get()
                    val applicationContext = context.applicationContext
                    return RetrofitFactory.create(
                        applicationContext,
                        client,
                        "https://platform-api.service.example",
                        null
                    ) as T
                }
                27 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    return AssetHelper(application) as T
                }
                // Receives only the Application and has no dependencies on other providers.
                28 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    return BillingProvider(application) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
