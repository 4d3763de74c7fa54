package cosplay.ai.aieffects.share

import com.elvalia.dialogslib.rate.RateDialogHelper
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import store.StoreOpener

suspend fun MelriVanShareFragmentNew.checkProBeforeSave() {
    PayBoxInstance.getSubscriptionsFlow().first()?.let {
        if (it.isValidSubscription().not()) {
            viewModel.setSaveAction(true)
            viewModel.setVideoAction(false)
            openPaywall(
                viewModel.shareDataModel?.path,
                PaywallOrigin.SAVE_CLICK,
                "OPEN_PAYWALL_AI_EFFECT_SHARE",
                true
            )
        } else {
            save()
        }
    } ?: kotlin.run {
        save()
    }
}

suspend fun MelriVanShareFragmentNew.checkProBeforeSaveVideo() {
    PayBoxInstance.getSubscriptionsFlow().first()?.let {
        if (it.isValidSubscription().not()) {
            viewModel.setSaveAction(true)
            viewModel.setVideoAction(true)
            openPaywall(
                viewModel.shareDataModel?.path,
                PaywallOrigin.SAVE_CLICK,
                "OPEN_PAYWALL_AI_EFFECT_SHARE",
                true
            )
        } else {
            resetState()
        }
    } ?: kotlin.run {
        resetState()
    }
}

suspend fun MelriVanShareFragmentNew.checkProBeforeShare() {
    PayBoxInstance.getSubscriptionsFlow().first()?.let {
        if (it.isValidSubscription().not()) {
            viewModel.setSaveAction(false)
            viewModel.setVideoAction(false)
            openPaywall(
                viewModel.shareDataModel?.path,
                PaywallOrigin.SHARE_CLICK,
                "OPEN_PAYWALL_AI_EFFECT_SHARE",
                true
            )
        } else {
            share()
        }
    } ?: kotlin.run {
        share()
    }
}

suspend fun MelriVanShareFragmentNew.checkProBeforeShareVideo() {
    PayBoxInstance.getSubscriptionsFlow().first()?.let {
        if (it.isValidSubscription().not()) {
            viewModel.setVideoAction(true)
            viewModel.setSaveAction(false)
            openPaywall(
                viewModel.shareDataModel?.path,
                PaywallOrigin.SHARE_CLICK,
                "OPEN_PAYWALL_AI_EFFECT_SHARE",
                true
            )
        } else {
            showFailure()
        }
    } ?: kotlin.run {
        showFailure()
    }
}

suspend fun MelriVanShareFragmentNew.listenSaverRate() {
    delay(500)
    RateDialogHelper.showRateDialog(
        requireActivity().applicationContext,
        childFragmentManager
    ) {
        // Errors while opening the store are ignored.
        try {
            activity?.let { activity ->
                StoreOpener.openGooglePlay(activity, null)
            }
        } catch (e: Exception) {
        }
    }
}
