package cosplay.ai.core.base.ui

import androidx.viewbinding.ViewBinding

/** The paywall manager's base: a BaseFragment whose view model is seen as a plain BaseViewModel. */
abstract class TrickyDaggerBaseFragment<VB : ViewBinding> : BaseFragment<VB, BaseViewModel>()
