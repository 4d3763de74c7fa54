/*
 * Maps each view state emitted by the view model to UI work on the fragment: toggling progress,
 * switching layouts, showing dialogs, or navigating. Most branches hide progress first, the two
 * loading states show it, and PayboxVerifiedInit leaves it untouched. Two branches pass their work
 * as the setProgressState callback instead of running it inline.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

private fun WelcomeVideoFragment.initListeners() {
    lifecycleScope.launch {
        // Collection runs only while the lifecycle is at least STARTED. It starts a fresh collect
        // each time the lifecycle returns to that state.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.viewState.collect {
                when (it) {
                    WelcomeVideoViewState.Empty -> {
                        setProgressState(isVisible = false)
                        // Empty also goes to step two, but unlike NavigateToStepTwo it doesn't
                        // clear the generation flag.
                        navigateToStepTwo()
                    }

                    is WelcomeVideoViewState.CollectionsProcessed -> {
                        setViewsForCollectionProcessed(
                            it.galbeRioCollections,
                        )
                        setProgressState(isVisible = false)
                    }

                    WelcomeVideoViewState.RevenueCatLoadFailInit -> {
                        setProgressState(isVisible = false)
                        // The dialog action finishes the activity, then runs the redirect on that
                        // same activity.
                        connectionDialog.show {
                            requireActivity().finish()
                            requireActivity().redirectToPlayStoreSubscriptionPage()
                        }
                    }

                    is WelcomeVideoViewState.ShowVideoUi -> {
                        setProgressState(isVisible = false)
                        // The collection's isTextEdit flag chooses between text editing and photo
                        // upload.
                        if (it.collection.isTextEdit) {
                            editText()
                        } else {
                            uploadPhoto()
                        }
                    }

                    is WelcomeVideoViewState.ShowRewardedDialog -> {
                        setProgressState(isVisible = false)
                        // The reward is removed from the shown list before the gift dialog is
                        // shown through the infix call.
                        removeFromRewardedDialogShownList(
                            r = it.reward,
                        )
                        requireActivity() showRewardedAdsVideoGiftDialog it.reward
                    }

                    WelcomeVideoViewState.NavigateToCreate -> {
                        setProgressState(isVisible = false)
                        // The flag is cleared before navigating, both here and in
                        // NavigateToStepTwo.
                        clearHasGoneToGenerationFromWelcome()
                        navigateToCreate()
                    }

                    WelcomeVideoViewState.NavigateToStepTwo -> {
                        setProgressState(isVisible = false)
                        clearHasGoneToGenerationFromWelcome()
                        navigateToStepTwo()
                    }

                    WelcomeVideoViewState.NoPayment -> {
                        setProgressState(isVisible = false)
                        setNoPaymentLayout()
                    }

                    is WelcomeVideoViewState.PayboxVerifiedInit -> {
                        // Progress isn't changed here. Work continues through observing resources
                        // for the given subscription data.
                        observePayboxResources(it.subscriptionData)
                    }

                    WelcomeVideoViewState.PayboxVerifiedLoading -> {
                        setProgressState(isVisible = true)
                    }

                    WelcomeVideoViewState.PayboxVerifiedNoSubscriptionAfterInit -> {
                        // The no-payment layout and the subscribe call run as the callback, so
                        // their timing depends on setProgressState.
                        setProgressState(
                            isVisible = false,
                            callback = {
                                setNoPaymentLayout()
                                subscribeIfNotAlreadyDoingIt()
                            },
                        )
                    }

                    WelcomeVideoViewState.ProductReadyForSale -> {
                        setProgressState(isVisible = false)
                        setViewsForProductReadyForSale()
                    }

                    is WelcomeVideoViewState.UpdateAdapter -> {
                        // The selected collection is applied through the progress callback rather
                        // than straight away.
                        setProgressState(
                            isVisible = false,
                            callback = {
                                setViewsForABTest(it.selectedCollection)
                            },
                        )
                    }

                    WelcomeVideoViewState.Loading -> {
                        // Same effect as PayboxVerifiedLoading: progress is shown and nothing else
                        // changes.
                        setProgressState(true)
                    }
                }
            }
        }
    }
}
