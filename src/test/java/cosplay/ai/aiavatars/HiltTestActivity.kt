/*
 * Lets Robolectric tests host Hilt fragments without Hilt's generated components. The activity and
 * the application implement GeneratedComponentManager and return hand-written objects that
 * implement the entry-point interfaces Hilt's runtime asks for. When a fragment attaches, it gets
 * a new Component, which sets the fragment fields named here and hands view-model creation to
 * testInternalFactoryFactory with the companion's viewModels map. The activity's own view-model
 * factory uses the same map. Tests set viewModels before fragments are created, and because the
 * map is static it stays set until a test replaces it.
 */
package cosplay.ai.aiavatars

import android.app.Application
import android.os.Bundle
import dagger.hilt.android.flags.FragmentGetContextFix
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.userprefs.UserPreferences
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import cosplay.ai.aiavatars.history.HistoryFragment
import cosplay.ai.aiavatars.history.HistoryFragmentInjector
import cosplay.ai.aiavatars.result.resultdetail.ResultDetailFragmentAll
import cosplay.ai.aiavatars.result.resultdetail.ResultDetailFragmentInjector
import cosplay.ai.aiavatars.result.resultlist.ResultListFragment
import cosplay.ai.aiavatars.result.resultlist.ResultListFragmentInjector
import cosplay.ai.aiavatars.videoshare.VideoShareComponent
import cosplay.ai.core.base.ui.BaseActivity
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.testInternalFactoryFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hosts the app's Hilt fragments in a nav host, as MainActivity does: its component injects what the
 * app's injector would and makes the test's view models; navigation requests go to the nav host.
 */
class HiltTestActivity : AppCompatActivity(), GeneratedComponentManager<Any>, BaseActivity.NavigationListener {
    lateinit var navHost: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navHost = NavHostFragment()
        // The nav host is the primary navigation fragment so that back presses go to it, and
        // commitNow makes navController usable as soon as onCreate returns.
        supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
    }

    /**
     * Each call makes a new builder; fragment ignores its argument, and build returns a new
     * Component every time.
     */
    override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = Component(this@HiltTestActivity)
        }
    }

    /** The activity's view models (as the app's activity factory makes them) come from [viewModels] too. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            // The lookup is by exact class. A class with no entry goes to the activity's usual
            // factory.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                viewModels[modelClass]?.invoke() as T? ?: super@HiltTestActivity.defaultViewModelProviderFactory.create(modelClass, extras)
        }

    /**
     * Only the directions are used; activity navigator extras are dropped.
     */
    override fun navigate(directions: NavDirections, extras: ActivityNavigator.Extras?) = navHost.navController.navigate(directions)
    override fun onDismiss() {}
    override fun onRetry() {}

    private class Component(val activity: HiltTestActivity) : FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, ResultListFragmentInjector, VideoShareComponent,
        ResultDetailFragmentInjector, HistoryFragmentInjector {
        /**
         * View models for these fragments come from the same viewModels map the activity uses.
         */
        override fun getHiltInternalFactoryFactory() = testInternalFactoryFactory(viewModels)
        override fun injectResultListFragment(fragment: ResultListFragment) {
            // Each injection makes a new UserPreferences for the application context.
            fragment.coreSharedPref = UserPreferences(activity.applicationContext)
        }
        override fun injectVideoShareFragment() {}
        override fun injectHistoryFragment(fragment: HistoryFragment) {}
        override fun injectResultDetailFragment(fragment: ResultDetailFragmentAll) {
            fragment.userPreferences = UserPreferences(activity.applicationContext)
            // ProductRepository takes the userPreferences set on the line above, so these two
            // assignments must stay in this order.
            fragment.subsInfoListProvider = products.ProductRepository(activity.applicationContext, fragment.userPreferences)
        }
    }

    companion object {
        /** The view models the component makes, by class. */
        var viewModels: Map<Class<*>, () -> ViewModel> = emptyMap()
    }
}

/** The test's application: the one entry point Hilt fragments ask the app for (no get-context flag bound). */
class HiltTestApp : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }
}
