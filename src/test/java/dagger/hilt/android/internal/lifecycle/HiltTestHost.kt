/*
 * Stands in for Hilt's generated components by answering Hilt's entry-point calls with dynamic
 * proxies. When a fragment attaches, Hilt fetches HiltTestHost.component from the activity or
 * application and asks it for a FragmentComponentBuilder. The builder's component then either runs
 * inject on the fragment or hands out a view-model factory. That factory's component serves
 * providers built from viewModels. injectors, inject and viewModels are read each time a fragment
 * component is built or called, so tests may reset them between runs.
 */
package dagger.hilt.android.internal.lifecycle

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import cosplay.ai.core.base.ui.BaseActivity
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * Test host for the app's Hilt fragments, doing what the app's generated components would: the
 * fragment component runs [inject] on the fragment for any of the [injectors] it is cast to, and
 * the view-model factory makes the view models of [viewModels]. The test sets these before it
 * attaches a fragment to [HiltTestActivity] (with `@Config(application = HiltTestApplication::class)`).
 */
object HiltTestHost {
    var injectors: List<Class<*>> = emptyList()
    var inject: (Fragment) -> Unit = {}
    var viewModels: Map<Class<out ViewModel>, () -> ViewModel> = emptyMap()

    /**
     * A proxy implementing the given interfaces plus GeneratedComponent. The Object methods are
     * answered locally, so proxies can be hashed and compared by identity. Every other call goes
     * to answer with only the method's name, its arguments ignored, and the value returned must
     * suit that method's return type.
     */
    private fun component(interfaces: List<Class<*>>, answer: (String) -> Any?): Any =
        Proxy.newProxyInstance(HiltTestHost::class.java.classLoader, (interfaces + GeneratedComponent::class.java).toTypedArray()) { proxy, method, args ->
            when (method.name) {
                "toString" -> "test component"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> answer(method.name)
            }
        }

    /**
     * A single builder shared by all fragments; it ignores the saved state handle and lifecycle
     * and returns itself so Hilt's chained calls work.
     */
    private val viewModelBuilder = object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle) = this
        override fun build() = component(listOf(ViewModelComponent::class.java, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)) {
            // Each provider's get() calls the test's lambda, so every request makes a new view
            // model; every other map, such as the assisted one, is empty.
            if (it == "getHiltViewModelMap") viewModels.mapValues { (_, make) -> Provider { make() } } else emptyMap<Class<*>, Any>()
        } as ViewModelComponent
    }

    private fun fragmentComponent(fragment: Fragment) =
        component(listOf(FragmentComponent::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java) + injectors) {
            // The factory is told which classes are Hilt view models through the keys of
            // viewModels, each marked true.
            if (it == "getHiltInternalFactoryFactory") DefaultViewModelFactories.InternalFactoryFactory(viewModels.mapValues { true }, viewModelBuilder)
            else inject(fragment)
        } as FragmentComponent

    /**
     * Built once for the process. Each request for a builder returns a fresh one that stores its
     * fragment. Calling build() before fragment() leaves the lateinit unset, so it throws.
     */
    val component: Any = component(listOf(FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java, FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java)) {
        // An empty set leaves Hilt's get-context fix flag unset.
        if (it == "getDisableFragmentGetContextFix") emptySet<Boolean>()
        else object : FragmentComponentBuilder {
            private lateinit var fragment: Fragment
            override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
            override fun build() = fragmentComponent(fragment)
        }
    }
}

class HiltTestApplication : Application(), GeneratedComponentManager<Any> {
    /**
     * The application and the activity return the same component, so Hilt gets the same answers
     * whichever it asks.
     */
    override fun generatedComponent() = HiltTestHost.component
}

/** The activity's part the fragments use: navigation through the host's nav controller, as MainActivity does. */
class HiltTestActivity : AppCompatActivity(), GeneratedComponentManager<Any>, BaseActivity.NavigationListener {
    override fun generatedComponent() = HiltTestHost.component
    /**
     * Forwards to the primary navigation fragment's controller, so a host must have been made
     * primary or the !! throws; extras are ignored.
     */
    override fun navigate(directions: NavDirections, extras: ActivityNavigator.Extras?) =
        supportFragmentManager.primaryNavigationFragment!!.findNavController().navigate(directions)
    override fun onDismiss() {}
    override fun onRetry() {}
}
