package cosplay.ai.aiavatars.result.resultdetail

import android.view.View
import androidx.room.Room
import app.ui.binding2.FragmentHomeBinding
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import com.elvalia.payboxlib.PayBoxInstance
import com.google.gson.Gson
import cosplay.ai.aiavatars.common.data.model.common.UploadArgument
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.data.model.result.ResultData
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.history.HistoryFragment
import cosplay.ai.aiavatars.result.resultlist.ResultListFragment
import cosplay.ai.aiavatars.steps.selectgender.SelectGenderTypeFragment
import cosplay.ai.aiavatars.steps.selectgender.SelectGenderTypeFragmentArgs
import cosplay.ai.aiavatars.upload.UploadFragment
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.landing.AppStart
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.home.HomeFragment
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragment
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import net.elvalia.analyticslib.eventbox.EventBox
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.server.FinishedJob

/** From the app's start: History -> a finished avatar pack -> an image's detail -> its promotions grid -> the AI-profile sheet. */
class PromotionsStartTest : AppStart() {

    private fun primary(main: MainActivity) = homeHost(main).childFragmentManager.primaryNavigationFragment

    /** A finished avatar pack made on the stand-in server (with [modelId], its AI profile) left in the app's store; from the start to its detail. */
    private fun openDetail(modelId: (String) -> String?): MainActivity {
        val data = Gson().fromJson(Gson().toJson(FinishedJob.run("cosplay", mapOf("cosplay" to mapOf("selection" to listOf(mapOf("prompt_id" to "knight", "output_image_count" to 2)))))), ResultData::class.java)
        val id = data.process!!.correlation_id!!
        val db = Room.databaseBuilder(app, CosplayResultsDatabase::class.java, "CosplayResultsAiAvatar.db").allowMainThreadQueries().build()
        CosplayResultRepositoryImpl(db).saveCosplayResult(CosplayResultEntity(1, "inv-1", id, System.currentTimeMillis(), true, "avatars",
            UploadArgument(route = "aiAvatar", genderType = "aiAvatar"), data, UploadUrlResponse(id, null, modelId(id), null, null)))
        db.close()

        val main = startToHome()
        ((primary(main) as HomeFragment).binding as FragmentHomeBinding).imageView.performClick()
        assertTrue(waitFor { ((primary(main) as? HistoryFragment)?.binding?.historyRv?.childCount ?: 0) > 0 })
        (primary(main) as HistoryFragment).binding!!.historyRv.getChildAt(0).performClick()
        val image = { (primary(main) as? ResultListFragment)?.binding?.resultRv?.let { rv -> (0 until rv.childCount).firstNotNullOfOrNull { rv.getChildAt(it).findViewById<View>(R.id.image) } } }
        assertTrue(waitFor { image() != null })
        image()!!.performClick()
        assertTrue(waitFor { ((primary(main) as? ResultDetailFragmentAll)?.binding?.bottomSheetGrid?.binding?.recyclerView?.childCount ?: 0) > 0 })
        show(main)
        return main
    }

    @Test
    fun promotionPickOffersTheAiProfileThenThePaywallAndOncePaidTheUploadWithItsModel() {
        val main = openDetail { "model-$it" }
        val detail = { primary(main) as? ResultDetailFragmentAll }
        val id = detail()!!.viewModel.originalUrl

        // The pack's promotion: an earlier pack has a model, so the AI-profile sheet; the current profile, unpaid, the paywall.
        detail()!!.binding!!.bottomSheetGrid.binding.recyclerView.getChildAt(0).performClick()
        assertTrue(waitFor { detail()?.profileSelectorDialog != null && ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleText)!!.performClick()
        assertTrue(waitFor { primary(main) is PaywallManagerFragment })
        val manager = primary(main) as PaywallManagerFragment
        assertEquals("RESULT_DETAIL_EXPORT_AI_AVATAR_PROFILE", manager.requireArguments().getParcelable("fragmentRequest", PaywallManagerFragmentRequest::class.java)!!.requestKey)
        val paywall = { manager.childFragmentManager.fragments.single() as DefaultPaywallFragment }
        assertTrue(waitFor { paywall().binding?.secondPriceText?.text?.isNotEmpty() == true })
        show(main)

        // Play's stand-in takes the payment (test code only): the upload opens on the earlier pack's model.
        StandInBillingClient.checkout = StandInBillingClient.Checkout {
            Purchase(JSONObject().put("orderId", "GPA.token-pro").put("packageName", app.packageName).put("productId", "yearly_sub_not_trial_2999")
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1).put("purchaseToken", "token-pro").put("acknowledged", false).toString(), "signature")
        }
        paywall().binding!!.continueBtnHolder.performClick()
        assertTrue(waitFor(30) { primary(main) is UploadFragment })
        val upload = primary(main)!!.requireArguments().getParcelable("uploadArg", UploadBaseArg::class.java)!!
        assertEquals(listOf("model-$id", "avatar_1"), listOf(upload.modelId, upload.collection_id))
        show(main)
    }

    @Test
    fun withoutAnEarlierAiProfileThePromotionOpensItsCollectionsSteps() {
        val main = openDetail { null }
        (primary(main) as ResultDetailFragmentAll).binding!!.bottomSheetGrid.binding.recyclerView.getChildAt(0).performClick()
        assertTrue(waitFor { primary(main) is SelectGenderTypeFragment })
        assertEquals(listOf("aiAvatar", "avatar_1"), SelectGenderTypeFragmentArgs.fromBundle(primary(main)!!.requireArguments()).let { listOf(it.path, it.collection) })
        show(main)
    }

    /** Leaves Play's stand-in unpaid, and the next start its own PayBox and EventBox. */
    @After
    fun unpaid() {
        PayBoxInstance.payBox = null
        EventBox.eventSender = null
        StandInBillingClient.checkout = StandInBillingClient.Checkout { null }
        StandInBillingClient.owned.clear()
    }
}
