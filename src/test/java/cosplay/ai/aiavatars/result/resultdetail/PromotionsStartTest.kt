/*
 * Walks from the app's start to the detail of a pack left by leaveFinishedPack and taps the first
 * cell of the detail's bottom-sheet promotions grid. The modelId lambda decides which path
 * follows. With a stored model the AI-profile dialog appears, then a paywall with the
 * RESULT_DETAIL_EXPORT_AI_AVATAR_PROFILE request key, and after payment the upload screen opens on
 * that model. With no model the promotion goes straight to SelectGenderTypeFragment with path
 * aiAvatar and collection avatar_1.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.view.View
import app.ui.binding2.FragmentHomeBinding
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.history.HistoryFragment
import cosplay.ai.aiavatars.result.resultlist.ResultListFragment
import cosplay.ai.aiavatars.steps.selectgender.SelectGenderTypeFragment
import cosplay.ai.aiavatars.steps.selectgender.SelectGenderTypeFragmentArgs
import cosplay.ai.aiavatars.upload.UploadFragment
import cosplay.ai.aiavatars.result.leaveFinishedPack
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.landing.AppStart
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.home.HomeFragment
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragment
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** From the app's start: History -> a finished avatar pack -> an image's detail -> its promotions grid -> the AI-profile sheet. */
class PromotionsStartTest : AppStart() {

    /** A finished avatar pack made on the stand-in server (with [modelId], its AI profile) left in the app's store; from the start to its detail. */
    private fun openDetail(modelId: (String) -> String?): MainActivity {
        // modelId is stored as the model field of the pack's upload reply, which is what the
        // promotion later looks for.
        app.leaveFinishedPack(modelId)
        val main = startToHome()
        ((shownIn(main) as HomeFragment).binding as FragmentHomeBinding).imageView.performClick()
        assertTrue(waitFor { ((shownIn(main) as? HistoryFragment)?.binding?.historyRv?.childCount ?: 0) > 0 })
        (shownIn(main) as HistoryFragment).binding!!.historyRv.getChildAt(0).performClick()
        // The first list child holding an image view, so rows without one are skipped.
        val image = { (shownIn(main) as? ResultListFragment)?.binding?.resultRv?.let { rv -> (0 until rv.childCount).firstNotNullOfOrNull { rv.getChildAt(it).findViewById<View>(R.id.image) } } }
        assertTrue(waitFor { image() != null })
        image()!!.performClick()
        // The promotions grid fills after the detail binds, so the wait is on its children, not on
        // the binding.
        assertTrue(waitFor { ((shownIn(main) as? ResultDetailFragmentAll)?.binding?.bottomSheetGrid?.binding?.recyclerView?.childCount ?: 0) > 0 })
        show(main)
        return main
    }

    @Test
    fun promotionPickOffersTheAiProfileThenThePaywallAndOncePaidTheUploadWithItsModel() {
        val main = openDetail { "model-$it" }
        val detail = { shownIn(main) as? ResultDetailFragmentAll }
        // The final assertion expects the upload's model id to be "model-" followed by this value.
        val id = detail()!!.viewModel.originalUrl

        // The pack's promotion: an earlier pack has a model, so the AI-profile sheet; the current profile, unpaid, the paywall.
        detail()!!.binding!!.bottomSheetGrid.binding.recyclerView.getChildAt(0).performClick()
        // Waits for both the profile dialog field and a showing Robolectric dialog before tapping
        // inside it.
        assertTrue(waitFor { detail()?.profileSelectorDialog != null && ShadowDialog.getLatestDialog()?.isShowing == true })
        // Tapping titleText in the profile dialog picks the current profile.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleText)!!.performClick()
        assertTrue(waitFor { shownIn(main) is PaywallManagerFragment })
        val manager = shownIn(main) as PaywallManagerFragment
        // The request key records which flow opened the paywall.
        assertEquals("RESULT_DETAIL_EXPORT_AI_AVATAR_PROFILE", manager.requireArguments().getParcelable("fragmentRequest", PaywallManagerFragmentRequest::class.java)!!.requestKey)
        val paywall = { manager.childFragmentManager.fragments.single() as DefaultPaywallFragment }
        // Waits for the price text so the products are loaded before paying.
        assertTrue(waitFor { paywall().binding?.secondPriceText?.text?.isNotEmpty() == true })
        show(main)

        // The plan without trial, and Play's stand-in takes the payment (test code only): the upload opens on the earlier pack's model.
        payOnCheckout()
        // Unchecking the switch before continuing is how the plan without trial is chosen.
        paywall().binding!!.customSwitch.setChecked(false)
        paywall().binding!!.continueBtnHolder.performClick()
        assertTrue(waitFor(30) { shownIn(main) is UploadFragment })
        val upload = shownIn(main)!!.requireArguments().getParcelable("uploadArg", UploadBaseArg::class.java)!!
        // The upload carries the earlier pack's model and the promotion's collection.
        assertEquals(listOf("model-$id", "avatar_1"), listOf(upload.modelId, upload.collection_id))
        show(main)
    }

    @Test
    fun withoutAnEarlierAiProfileThePromotionOpensItsCollectionsSteps() {
        // No stored model, so the AI-profile dialog is skipped.
        val main = openDetail { null }
        (shownIn(main) as ResultDetailFragmentAll).binding!!.bottomSheetGrid.binding.recyclerView.getChildAt(0).performClick()
        assertTrue(waitFor { shownIn(main) is SelectGenderTypeFragment })
        // The args class parses the same bundle the destination received.
        assertEquals(listOf("aiAvatar", "avatar_1"), SelectGenderTypeFragmentArgs.fromBundle(shownIn(main)!!.requireArguments()).let { listOf(it.path, it.collection) })
        show(main)
    }
}
