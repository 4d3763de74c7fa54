/*
 * Reports the paywall opening to the analytics event helpers and then chooses the cover image.
 * Default and Resource covers may be swapped, for onboarding opens only, for a drawable whose name
 * comes from the user's segment. A URL cover is loaded with its placeholder. Remote config setup
 * is then queued on the cover view.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import app.ids.DrawableIds
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import com.bumptech.glide.Glide

internal suspend fun DefaultPaywallFragment.sendOpenEvent1() {
    // The second argument is true only when the paywall was opened from onboarding; origin,
    // paywall and filter ids come from the same paywallData.
    viewModel.paywallEvent.proOpen(
        requireContext(),
        viewModel.paywallData.paywallOrigin == PaywallOrigin.ONBOARDING,
        viewModel.paywallData.paywallOrigin.originId,
        viewModel.paywallData.paywallID.paywallID,
        viewModel.paywallData.filterID
    )
    viewModel.paywallEvent.logRefEvent(
        viewModel.paywallData.paywallOrigin.originId,
        viewModel.paywallData.paywallID.paywallID,
        viewModel.paywallData.filterID
    )
    val coverImage = viewModel.paywallData.paywallUiData.paywallCoverImage
    // Only the Default, Resource and URL cover kinds are handled; any other kind leaves the image
    // untouched.
    if (coverImage == PaywallCoverImage.Default) {
        // The let is not null-safe here, so view may be null; each load below therefore guards
        // with view?.let.
        binding?.coverImage.let { view ->
            if (viewModel.paywallData.paywallOrigin == PaywallOrigin.ONBOARDING) {
                // Onboarding may provide a segment-specific drawable named "paywall_<segment>"
                val iconRes = viewModel.paywallEvent.segment2
                    ?.lowercase()
                    ?.let { segment ->
                        requireContext()
                            .resources
                            .getIdentifier(
                                "paywall_$segment",
                                "drawable",
                                requireContext().packageName
                            )
                            .takeIf { it != 0 }
                    }

                // iconRes is null when there is no segment or no drawable matches; for example,
                // segment "Gamer" becomes "paywall_gamer", and if getIdentifier returns 0, takeIf
                // turns that into null, so the default avatar is used.
                if (iconRes == null) {
                    view?.let {
                        Glide.with(requireContext())
                            .load(DrawableIds.paywall_avatar)
                            .into(it)
                    }
                } else {
                    view?.let {
                        Glide.with(requireContext())
                            .load(iconRes)
                            .into(it)
                    }
                }
            } else {
                view?.let {
                    Glide.with(requireContext())
                        .load(DrawableIds.paywall_avatar)
                        .into(it)
                }
            }
        }
    } else if (coverImage is PaywallCoverImage.Resource) {
        binding?.coverImage.let { view ->
            if (viewModel.paywallData.paywallOrigin == PaywallOrigin.ONBOARDING) {
                // Same segment lookup as in the Default branch, but the fallback is the resource
                // id supplied by the cover instead of the default avatar.
                val iconRes = viewModel.paywallEvent.segment2
                    ?.lowercase()
                    ?.let { segment ->
                        requireContext()
                            .resources
                            .getIdentifier(
                                "paywall_$segment",
                                "drawable",
                                requireContext().packageName
                            )
                            .takeIf { it != 0 }
                    }

                if (iconRes == null) {
                    view?.let {
                        Glide.with(requireContext())
                            .load(coverImage.resourceId)
                            .into(it)
                    }
                } else {
                    view?.let {
                        Glide.with(requireContext())
                            .load(iconRes)
                            .into(it)
                    }
                }
            } else {
                view?.let {
                    Glide.with(requireContext())
                        .load(coverImage.resourceId)
                        .into(it)
                }
            }
        }
    } else if (coverImage is PaywallCoverImage.URL) {
        // Here the let is null-safe, so nothing is loaded when binding is null.
        binding?.coverImage?.let { view ->
            Glide.with(requireContext())
                .load(coverImage.imageURL)
                .placeholder(coverImage.placeholder)
                .into(view)
        }
    }
    // setupRemoteConfig runs from the cover view's message queue after the loads above are
    // started; if binding is null, it is never called.
    binding?.coverImage?.post { setupRemoteConfig() }
}
