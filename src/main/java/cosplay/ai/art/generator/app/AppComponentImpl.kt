/*
 * Builds and hands out the app's singleton-scoped objects by hand. The init block fills 29
 * provider fields, each from SingletonProviders.create with a number, and every number used has a
 * matching branch in SwitchingProvider.get that builds that object. A branch that needs another
 * object reads the matching field of the component and calls get on it, so asking for one object
 * can pull in a whole chain. For example, the Firebase user id initializer pulls in the
 * notification helper, its Retrofit service, that Retrofit instance and the shared OkHttp client.
 * injectApp copies five of these objects into App, and the two builder overrides pass this
 * component to the Hilt builders for service and activity-retained components.
 */
package cosplay.ai.art.generator.app

import android.app.Application
import android.content.Context

import androidx.room.Room

import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder

import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelper
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelperImpl
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiService
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiHelper
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiHelperImpl
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiService
import cosplay.ai.core.event.UserEventData
import cosplay.ai.core.event.SubscriptionEventUserProperties
import cosplay.ai.core.event.facebook.FacebookEventSender
import cosplay.ai.core.connection.NetworkManager
import cosplay.ai.core.notification.remote.FirebaseNotificationApiHelperImpl
import cosplay.ai.core.notification.remote.NotificationApiHelper
import cosplay.ai.core.notification.remote.FirebaseNotificationApiService
import cosplay.ai.art.generator.app.reporter.AmplitudeCountryCheckCondition
import cosplay.ai.art.generator.landing.callback.CustomActivityLifecycleCallbacks
import cosplay.ai.art.generator.notif.FirebaseUserIdInitializer

import app.userprefs.UserPreferences
import assets.AssetHelper
import cosplay.ai.settings.network.ApiHelper
import cosplay.ai.settings.network.FeedbackApiHelperImpl
import cosplay.ai.settings.network.FeedbackApiService

import products.ProductRepository

import repository.CosplayResultRepository

import app.remoteconfig.RemoteConfigViewModel

import network.RetrofitFactory

import notifications.NotificationHelper

import appmodule.ApplicationModule
import appmodule.ApplicationModuleProvider

import dagger.internal.Provider

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Every branch below that needs an Application or Context reads it from the ApplicationModule
 * taken here, except branch 14, which reads applicationContext directly.
 */
class AppComponentImpl(
    val applicationModule: ApplicationModule
) : SingletonComponentBase() {
    /**
     * A self reference that is passed only to the two builders returned below; it is the same
     * object as this.
     */
    val appComponent: AppComponentImpl = this;
    /**
     * The provider fields are nullable vars so that initialize can fill them after construction
     * begins. Every read below uses !!, so a field left null would throw NullPointerException the
     * first time it is used, not at startup.
     */
    @JvmField var lifecycleCallbacksProvider: Provider<CustomActivityLifecycleCallbacks>? = null
    @JvmField var userEventDataProvider: Provider<UserEventData>? = null
    @JvmField var userPreferencesProvider: Provider<UserPreferences>? = null
    @JvmField var productRepositoryProvider: Provider<ProductRepository>? = null
    @JvmField var initLibInitializerProvider: Provider<InitLibInitializer>? = null
    @JvmField var subscriptionEventUserPropertiesProvider: Provider<SubscriptionEventUserProperties>? = null
    @JvmField var okHttpClientProvider: Provider<OkHttpClient>? = null
    @JvmField var notificationRetrofitProvider: Provider<Retrofit>? = null
    @JvmField var notificationServiceProvider: Provider<FirebaseNotificationApiService>? = null
    @JvmField var notificationApiHelperProvider: Provider<NotificationApiHelper>? = null
    @JvmField var firebaseUserIdInitializerProvider: Provider<FirebaseUserIdInitializer>? = null
    @JvmField var appConfigProvider: Provider<AppConfig>? = null
    @JvmField var remoteConfigViewModelProvider: Provider<RemoteConfigViewModel>? = null
    @JvmField var cosplayResultsDatabaseProvider: Provider<CosplayResultsDatabase>? = null
    @JvmField var cosplayResultRepositoryProvider: Provider<CosplayResultRepository>? = null
    @JvmField var galbeRioResultRetrofitProvider: Provider<Retrofit>? = null
    @JvmField var galbeRioResultApiServiceProvider: Provider<GalbeRioResultApiService>? = null
    @JvmField var galbeRioResultApiHelperProvider: Provider<GalbeRioResultApiHelper>? = null
    @JvmField var networkManagerProvider: Provider<NetworkManager>? = null
    @JvmField var facebookEventSenderProvider: Provider<FacebookEventSender>? = null
    @JvmField var galbeRioRetrofitProvider: Provider<Retrofit>? = null
    @JvmField var galbeRioApiServiceProvider: Provider<GalbeRioApiService>? = null
    @JvmField var galbeRioApiHelperProvider: Provider<GalbeRioApiHelper>? = null
    @JvmField var notificationHelperProvider: Provider<NotificationHelper>? = null
    @JvmField var settingsRetrofitProvider: Provider<Retrofit>? = null
    @JvmField var feedbackServiceProvider: Provider<FeedbackApiService>? = null
    @JvmField var feedbackApiProvider: Provider<ApiHelper>? = null
    @JvmField var assetHelperProvider: Provider<AssetHelper>? = null
    @JvmField var abTestManagerProvider: Provider<cosplay.ai.core.test.OnboardingPaywallHandler>? = null

    /**
     * Runs as part of construction, so all provider fields are assigned before any caller can
     * reach injectApp or a provider.
     */
    init {
        initialize()
    }

    /**
     * Only stores providers and calls no get, so the assignment order does not matter even where
     * one object depends on another. Each number is used exactly once. If a number were given to a
     * field of the wrong type, nothing would fail here; the unchecked cast in get would surface as
     * a ClassCastException where the wrongly typed value is used.
     */
    private fun initialize() {
        this.lifecycleCallbacksProvider = SingletonProviders.create(this, 0)
        this.userEventDataProvider = SingletonProviders.create(this, 2)
        this.userPreferencesProvider = SingletonProviders.create(this, 4)
        this.productRepositoryProvider = SingletonProviders.create(this, 3)
        this.initLibInitializerProvider = SingletonProviders.create(this, 1)
        this.subscriptionEventUserPropertiesProvider = SingletonProviders.create(this, 5)
        this.okHttpClientProvider = SingletonProviders.create(this, 10)
        // The notification chain runs 9 → 8 → 7 → 6: the Retrofit instance, the service interface
        // made from it, the helper wrapping that service, and finally FirebaseUserIdInitializer,
        // which also takes user preferences.
        this.notificationRetrofitProvider = SingletonProviders.create(this, 9)
        this.notificationServiceProvider = SingletonProviders.create(this, 8)
        this.notificationApiHelperProvider = SingletonProviders.create(this, 7)
        this.firebaseUserIdInitializerProvider = SingletonProviders.create(this, 6)
        this.appConfigProvider = SingletonProviders.create(this, 11)
        this.remoteConfigViewModelProvider = SingletonProviders.create(this, 12)
        this.cosplayResultsDatabaseProvider = SingletonProviders.create(this, 14)
        this.cosplayResultRepositoryProvider = SingletonProviders.create(this, 13)
        // The feedback chain runs 18 → 17 → 16 and is built on the same OkHttpClient (10) as the
        // other Retrofit instances.
        this.settingsRetrofitProvider = SingletonProviders.create(this, 18)
        this.feedbackServiceProvider = SingletonProviders.create(this, 17)
        this.feedbackApiProvider = SingletonProviders.create(this, 16)
        // There are two GalbeRio chains, 21 → 20 → 19 for results and 26 → 25 → 24. Each has its
        // own Retrofit provider and its own service interface.
        this.galbeRioResultRetrofitProvider = SingletonProviders.create(this, 21)
        this.galbeRioResultApiServiceProvider = SingletonProviders.create(this, 20)
        this.galbeRioResultApiHelperProvider = SingletonProviders.create(this, 19)
        this.networkManagerProvider = SingletonProviders.create(this, 22)
        this.facebookEventSenderProvider = SingletonProviders.create(this, 23)
        this.galbeRioRetrofitProvider = SingletonProviders.create(this, 26)
        this.galbeRioApiServiceProvider = SingletonProviders.create(this, 25)
        this.galbeRioApiHelperProvider = SingletonProviders.create(this, 24)
        this.assetHelperProvider = SingletonProviders.create(this, 27)
        this.notificationHelperProvider = SingletonProviders.create(this, 28)
        // Although it is assigned last, this provider's dependencies are read only inside get, and
        // by then userEventDataProvider and userPreferencesProvider are already set.
        this.abTestManagerProvider = SingletonProviders.create(this, 15)
    }

    /**
     * Returns a new VideoUiState wrapping this component on every call. The declared return type
     * means VideoUiState must implement ServiceComponentBuilder.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        return VideoUiState(appComponent)
    }

    /**
     * Fills five App fields, each from one provider get. Getting initLibInitializer in turn
     * fetches the event data, the product repository and the user preferences before
     * InitLibInitializer is constructed.
     */
    override fun injectApp(app: App) {
        app.activityLifecycleCallback = this.lifecycleCallbacksProvider!!.get()
        app.initLibInitializer = this.initLibInitializerProvider!!.get()
        app.subscriptionEventUserProperties = this.subscriptionEventUserPropertiesProvider!!.get()
        app.coreSharedPref = this.userPreferencesProvider!!.get()
        app.firebaseUserIdInitializer = this.firebaseUserIdInitializerProvider!!.get()
    }

    /**
     * No binding disables Hilt's fragment getContext() fix, so the set is empty.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return ImmutableSet.of()
    }

    /**
     * Follows the same pattern as serviceComponentBuilder: a new VideoSize wrapping this component
     * on every call.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return VideoSize(appComponent)
    }

    /**
     * Maps a number to one object type. It keeps the component so that a branch can reach
     * applicationModule and the other provider fields lazily, when get runs.
     */
    class SwitchingProvider<T>(
        val appComponent: AppComponentImpl,
        val id: Int
    ) : Provider<T> {
        // Builds the dependency that belongs to this provider's id.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Each call constructs a new object and nothing is stored in this class. The unchecked
            // cast to T relies on the number matching the field's type; for example, id 22 has to
            // back a Provider<NetworkManager>.
            when (id) {
                0 -> return CustomActivityLifecycleCallbacks() as T
                // InitLibInitializer is the widest consumer here. It needs the event data (2), the
                // product repository (3) and the user preferences (4).
                1 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    // A new AmplitudeCountryCheckCondition is created on every call, whereas the
                    // other four arguments come from the application module or the component's
                    // providers.
                    val condition = AmplitudeCountryCheckCondition()
                    val eventProvider = appComponent.userEventDataProvider!!.get()
                    val subscriptionInfoListProvider = appComponent.productRepositoryProvider!!.get()
                    val coreSharedPref = appComponent.userPreferencesProvider!!.get()
                    return InitLibInitializer(
                        application,
                        condition,
                        eventProvider,
                        subscriptionInfoListProvider,
                        coreSharedPref
                    ) as T
                }
                // Needs only the Application, so it has no provider dependencies of its own.
                2 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    return UserEventData(application) as T
                }
                // Depends on user preferences (4), so a get on 3 also triggers a get on
                // userPreferencesProvider.
                3 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val coreSharedPref = appComponent.userPreferencesProvider!!.get()
                    return ProductRepository(application, coreSharedPref) as T
                }
                4 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    return UserPreferences(application) as T
                }
                5 -> return SubscriptionEventUserProperties() as T
                // This is the top of the notification chain. Getting 6 resolves 7, which resolves
                // 8, then 9, and 9 in turn resolves 10.
                6 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val coreSharedPref = appComponent.userPreferencesProvider!!.get()
                    val apiHelper = appComponent.notificationApiHelperProvider!!.get()
                    return FirebaseUserIdInitializer(application, coreSharedPref, apiHelper) as T
                }
                7 -> {
                    // Wraps the service interface produced by branch 8.
                    val impl = FirebaseNotificationApiHelperImpl(appComponent.notificationServiceProvider!!.get())
                    return impl as T
                }
                8 -> {
                    val retrofit = appComponent.notificationRetrofitProvider!!.get()
                    // Retrofit.create returns a proxy that implements the interface's declared
                    // calls. checkNotNullFromProvides throws NullPointerException if that result
                    // is null, so a null never reaches the helper built in branch 7.
                    val service = retrofit.create(FirebaseNotificationApiService::class.java)
                    dagger.internal.Preconditions.checkNotNullFromProvides(service)
                    return service as T
                }
                // Builds the notification Retrofit on the shared OkHttpClient, passing the
                // application context and null as the last argument.
                9 -> {
                    val context: Context =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val client = appComponent.okHttpClientProvider!!.get()
                    val coreSharedPref = appComponent.userPreferencesProvider!!.get()
                    val applicationContext = context.applicationContext
                    return RetrofitFactory.createRetrofit(
                        applicationContext,
                        client,
                        "https://events-api.service.example",
                        null
                    ) as T
                }
                10 -> {
                    // This is the one HTTP client used by all four Retrofit builders (9, 18, 21,
                    // 26). Connect, read and write each time out after 30 s, while callTimeout
                    // caps the whole call at 45 s. For example, a request that spends 20 s
                    // connecting and then 28 s reading stays under every 30 s limit, yet it is
                    // still cut off at 45 s in total.
                    val builder = OkHttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    val client = builder.callTimeout(45L, unit).connectTimeout(30L, unit)
                        .readTimeout(30L, unit).writeTimeout(30L, unit).build()
                    dagger.internal.Preconditions.checkNotNullFromProvides(client)
                    return client as T
                }
                11 -> return AppConfig(0) as T
                12 -> return RemoteConfigViewModel() as T
                13 -> {
                    // The repository sits on the Room database built by branch 14.
                    val database = appComponent.cosplayResultsDatabaseProvider!!.get()
                    return CosplayResultRepositoryImpl(database) as T
                }
                14 -> {
                    // Takes applicationContext directly from the module instead of going through
                    // provideApplication, and fails fast with NullPointerException if it is null.
                    val appContext: Context = appComponent.applicationModule.applicationContext
                    dagger.internal.Preconditions.checkNotNullFromProvides(appContext)
                    val builder = Room.databaseBuilder(
                        appContext,
                        CosplayResultsDatabase::class.java,
                        "CosplayResultsAiAvatar.db"
                    )
                    // When the stored schema version has no migration path, Room drops and
                    // recreates the tables instead of failing to open, so any saved results are
                    // lost.
                    builder.fallbackToDestructiveMigration()
                    return builder.build() as T
                }
                16 -> {
                    val impl = FeedbackApiHelperImpl(appComponent.feedbackServiceProvider!!.get())
                    return impl as T
                }
                17 -> {
                    // The feedback service is created from the Retrofit instance of branch 18.
                    val retrofit = appComponent.settingsRetrofitProvider!!.get()
                    val service = retrofit.create(FeedbackApiService::class.java)
                    dagger.internal.Preconditions.checkNotNullFromProvides(service)
                    return service as T
                }
                18 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val client = appComponent.okHttpClientProvider!!.get()
                    // Unlike branches 9, 21 and 26, this one passes the Application itself rather
                    // than its applicationContext.
                    return RetrofitFactory.createRetrofit(
                        application,
                        client,
                        "https://cartoon.service.example/",
                        null
                    ) as T
                }
                19 -> {
                    // Wraps the result service produced by branch 20.
                    val impl = GalbeRioResultApiHelperImpl(appComponent.galbeRioResultApiServiceProvider!!.get())
                    return impl as T
                }
                20 -> {
                    // Built from the Retrofit of branch 21 and null-checked the same way as branch
                    // 8.
                    val retrofit = appComponent.galbeRioResultRetrofitProvider!!.get()
                    val service = retrofit.create(GalbeRioResultApiService::class.java)
                    dagger.internal.Preconditions.checkNotNullFromProvides(service)
                    return service as T
                }
                21 -> {
                    val context: Context =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val client = appComponent.okHttpClientProvider!!.get()
                    val coreSharedPref = appComponent.userPreferencesProvider!!.get()
                    val applicationContext = context.applicationContext
                    // Uses the same construction as branch 9, but with a different base URL.
                    return RetrofitFactory.createRetrofit(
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
                    // Wraps the service produced by branch 25.
                    val impl = GalbeRioApiHelperImpl(appComponent.galbeRioApiServiceProvider!!.get())
                    return impl as T
                }
                25 -> {
                    // Built from the Retrofit of branch 26 and null-checked like the other
                    // services.
                    val retrofit = appComponent.galbeRioRetrofitProvider!!.get()
                    val service = retrofit.create(GalbeRioApiService::class.java)
                    dagger.internal.Preconditions.checkNotNullFromProvides(service)
                    return service as T
                }
                26 -> {
                    val context: Context =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val client = appComponent.okHttpClientProvider!!.get()
                    val coreSharedPref = appComponent.userPreferencesProvider!!.get()
                    val applicationContext = context.applicationContext
                    // Same arguments as branch 21, yet it yields a separate Retrofit object each
                    // time get runs.
                    return RetrofitFactory.createRetrofit(
                        applicationContext,
                        client,
                        "https://platform-api.service.example",
                        null
                    ) as T
                }
                // This branch sits after 26 in the when, which has no effect because branches
                // match by value. It needs event data (2) and user preferences (4).
                15 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    val eventProvider = appComponent.userEventDataProvider!!.get()
                    val coreSharedPref = appComponent.userPreferencesProvider!!.get()
                    return cosplay.ai.core.test.OnboardingPaywallHandler(application, eventProvider, coreSharedPref) as T
                }
                // Both 27 and 28 take only the Application.
                27 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    return AssetHelper(application) as T
                }
                // 28 is the highest number in use. Any other id, such as 29, falls to the else
                // branch and throws an AssertionError carrying that id.
                28 -> {
                    val application: Application =
                        ApplicationModuleProvider.provideApplication(appComponent.applicationModule)
                    return NotificationHelper(application) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
