/*
 * Stand-in for androidx.hilt:hilt-navigation-fragment (not served): hiltNavGraphViewModels gives the
 * fragment a view model scoped to the navigation graph navGraphId on its back stack, made by the
 * fragment's default factory (the Hilt factory, for a Hilt fragment).
 */
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.navGraphViewModels

inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    navGraphViewModels(navGraphId) { defaultViewModelProviderFactory }
