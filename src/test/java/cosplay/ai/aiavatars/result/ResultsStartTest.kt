/*
 * Runs the whole app from AppStart through Home against StubServer, with finished results written
 * beforehand into the app's own Room database file. leaveFinishedPack and leaveFinishedVideo write
 * a row and close their connection before startToHome, so the app reads them when History first
 * loads. openDetail walks Home, then History, then the first row's result list, then the second
 * image's ResultDetailFragmentAll. The tests cover saving and sharing a finished video, the 4K
 * paywall closed unpaid, 4K paid and saved, and a video bought from the detail, made, and reopened
 * from History.
 */
package cosplay.ai.aiavatars.result

import android.content.Intent
import android.telephony.TelephonyManager
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cosplay.ai.aiavatars.common.data.model.common.UploadFluxVideoArgument
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import kotlinx.coroutines.runBlocking
import cosplay.ai.aiavatars.videoshare.VideoShareFragment
import app.ids.StringIds
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.history.adapter.HistoryAnimatedDiffData
import cosplay.ai.aiavatars.upload.UploadFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.ConsumableVideoPaywallFragment
import ui.adapter.RowAdapter
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import androidx.room.Room
import app.ui.binding2.FragmentHomeBinding
import com.google.gson.Gson
import cosplay.ai.aiavatars.common.data.model.common.UploadArgument
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.data.model.result.ResultData
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.history.HistoryFragment
import cosplay.ai.aiavatars.result.resultdetail.ResultDetailFragmentAll
import cosplay.ai.aiavatars.result.resultlist.ResultListFragment
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.app.App
import cosplay.ai.art.generator.landing.AppStart
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.home.HomeFragment
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import stubs.server.FinishedJob

/**
 * A finished AI-avatar pack (made on the stand-in server, with [modelId], its AI profile) left in the
 * app's store, as an earlier run leaves it.
 */
internal fun App.leaveFinishedPack(modelId: (String) -> String? = { "model-$it" }) {
    // One prompt asking for two output images; openDetail waits for at least two images and opens
    // the second.
    val job = FinishedJob.run("cosplay", mapOf("cosplay" to mapOf("selection" to listOf(mapOf("prompt_id" to "knight", "output_image_count" to 2)))))
    val data = Gson().fromJson(Gson().toJson(job), ResultData::class.java)
    // The correlation id is taken from the job's process, and !! throws if the run returned none.
    // It keys the row and the upload reply.
    val id = data.process!!.correlation_id!!
    // The app sees this row only if the file name matches the database the app opens. Main-thread
    // queries let the save run on the test thread.
    val db = Room.databaseBuilder(this, CosplayResultsDatabase::class.java, "CosplayResultsAiAvatar.db").allowMainThreadQueries().build()
    // With the default lambda an id "abc" is stored with model "model-abc". A lambda returning
    // null stores no model.
    CosplayResultRepositoryImpl(db).saveCosplayResult(
        CosplayResultEntity(1, "inv-1", id, System.currentTimeMillis(), true, "avatars",
            UploadArgument(route = "aiAvatar", genderType = "aiAvatar"), data, UploadUrlResponse(id, null, modelId(id), null, null))
    )
    // Closed before the app starts, so the app's own connection is the only one open.
    db.close()
}

/** From the app's start: Home -> History -> a finished pack -> one result's detail, and on from there. */
class ResultsStartTest : AppStart() {

    /** A finished AI video (image to video, made on the stand-in server) left in the store. */
    private fun leaveFinishedVideo() {
        // An img2vid job for collection dance, round-tripped through Gson into ResultData.
        val data = Gson().fromJson(Gson().toJson(FinishedJob.run("img2vid", mapOf("flux" to mapOf("collection_id" to "dance")))), ResultData::class.java)
        val db = Room.databaseBuilder(app, CosplayResultsDatabase::class.java, "CosplayResultsAiAvatar.db").allowMainThreadQueries().build()
        // saveFluxVideoResult suspends, so it is run to completion before the app starts.
        runBlocking {
            CosplayResultRepositoryImpl(db).saveFluxVideoResult(FluxVideoResultEntity(1, "inv-2", data.process!!.correlation_id, System.currentTimeMillis(), true, "video",
                UploadFluxVideoArgument(route = "fluxVideo", collection_id = "dance"), data, null, null, null))
        }
        db.close()
    }

    /** Launcher -> Home -> History -> the pack -> its second image's detail. */
    private fun openDetail(): MainActivity {
        // The pack is written before startToHome so History finds it on its first load.
        app.leaveFinishedPack()
        val main = startToHome()
        ((shownIn(main) as HomeFragment).binding as FragmentHomeBinding).imageView.performClick()
        val history = { shownIn(main) as? HistoryFragment }
        // This waitFor returns a Boolean that the test asserts, unlike a waitFor that throws on
        // timeout.
        assertTrue(waitFor { (history()?.binding?.historyRv?.childCount ?: 0) > 0 })
        // Row 0 is the only stored entry, the pack.
        history()!!.binding!!.historyRv.getChildAt(0).performClick()
        // mapNotNull skips list children without an image view, so index 1 below is the second
        // image even when other rows are present.
        val images = { (shownIn(main) as? ResultListFragment)?.binding?.resultRv?.let { rv -> (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<View>(R.id.image) } }.orEmpty() }
        assertTrue(waitFor { images().size >= 2 })
        show(main)
        // The second image opens the detail screen.
        images()[1].performClick()
        assertTrue(waitFor { (shownIn(main) as? ResultDetailFragmentAll)?.binding != null })
        show(main)
        return main
    }

    /** Taps the view showing [text] (or its clickable parent). */
    private fun clickText(root: View, text: String) {
        val found = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        // first { it.isShown } skips matching views that are hidden and throws if none is shown.
        var view = found.first { it.isShown }
        // Walks up to the nearest parent with a click listener, as a label's text view usually has
        // none.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /**
     * A hard cast, so any call made while another screen is shown throws.
     */
    private fun detail(main: MainActivity) = shownIn(main) as ResultDetailFragmentAll

    @Test
    fun finishedVideoIsSavedAndSharedFromHistory() {
        leaveFinishedVideo()
        val main = startToHome()
        ((shownIn(main) as HomeFragment).binding as FragmentHomeBinding).imageView.performClick()
        // The videos sit in a nested RecyclerView inside History's first row.
        val videos = { (shownIn(main) as? HistoryFragment)?.binding?.historyRv?.getChildAt(0)?.findViewById<RecyclerView>(R.id.resultRv)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty() }
        assertTrue(waitFor { videos().isNotEmpty() })
        videos()[0].performClick()
        val share = { shownIn(main) as? VideoShareFragment }
        assertTrue(waitFor { share()?.binding != null })
        show(main)
        share()!!.binding!!.layoutSave.performClick()
        // The save succeeds only once the saved_to_photos toast text appears.
        assertTrue(waitTicking { ShadowToast.getTextOfLatestToast() == app.getString(R.string.saved_to_photos) })
        share()!!.binding!!.layoutShare.performClick()
        var chooser: Intent? = null
        // nextStartedActivity removes each started intent from the queue. Non-chooser intents are
        // dropped until a chooser appears, which is kept in chooser.
        assertTrue(waitTicking { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null })
        // The chooser wraps the actual share intent in EXTRA_INTENT, and that intent carries the
        // MIME type.
        assertEquals("video/mp4", chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
    }

    @Test
    fun afterASaveTheFourKPaywallClosesBackToTheDetail() {
        val main = openDetail()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY) // a phone with a SIM: the rating is asked after a save
        detail(main).binding!!.saveToPhotos.performClick()
        // The rating dialog is hosted in the detail's child fragment manager, not as a top-level
        // dialog.
        assertTrue(waitTicking { detail(main).childFragmentManager.fragments.any { it is RateDialogFragment } })
        detail(main).binding!!.saveToPhotos4k.performClick()
        assertTrue(waitFor { shownIn(main) is PaywallManagerFragment })
        idle(2)
        show(main)
        // The paywall is dismissed through its visible "Not now" text. Nothing is bought, so the
        // detail must return.
        clickText(main.window.decorView, "Not now")
        idle(1)
        assertTrue(waitFor { (shownIn(main) as? ResultDetailFragmentAll)?.binding != null })
        show(main)
    }

    /** Play's stand-in takes the payment, as the yearly plan without trial (test code only). */
    private fun payTheYearlyPlan() {
        // The hook returns a purchased (state 1), unacknowledged Purchase whose order id and token
        // are built from the product id, for example token-yearly_sub_not_trial_2999. It is set
        // just before the continue tap that starts the checkout.
        StandInBillingClient.checkout = StandInBillingClient.Checkout {
            val id = "yearly_sub_not_trial_2999"
            Purchase(JSONObject().put("orderId", "GPA.token-$id").put("packageName", app.packageName).put("productId", id)
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1).put("purchaseToken", "token-$id").put("acknowledged", false).toString(), "signature")
        }
    }

    @Test
    fun fourKIsBoughtThenSavedFromTheSuperResServer() {
        val main = openDetail()
        detail(main).binding!!.saveToPhotos4k.performClick()
        assertTrue(waitFor { shownIn(main) is PaywallManagerFragment })
        // The manager hosts exactly one child, the paywall; single() throws otherwise.
        val paywall = { (shownIn(main) as PaywallManagerFragment).childFragmentManager.fragments.single() as DefaultPaywallFragment }
        // Waits for the price text, so the products are loaded before the purchase starts.
        assertTrue(waitFor { paywall().binding?.secondPriceText?.text?.isNotEmpty() == true })
        show(main)
        payTheYearlyPlan()
        paywall().binding!!.continueBtnHolder.performClick()
        // Waits up to 30 for the detail's snackbar to read saved_to_photos after the purchase.
        assertTrue(waitTicking(30) { (shownIn(main) as? ResultDetailFragmentAll)?.binding?.snackbar?.text?.toString() == app.getString(R.string.saved_to_photos) })
        show(main)
    }

    @Test
    fun videoIsBoughtOnTheDetailsPaywallThenMadeAndOpenedFromHistory() {
        val main = openDetail()
        // Taps createVideo on the item at adapter position 1, the second image, and returns the
        // consumable video paywall. It is called twice: once to close unpaid, once to buy.
        fun paywall(): ConsumableVideoPaywallFragment {
            detail(main).binding!!.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.createVideo)!!.performClick()
            assertTrue(waitFor(30) { idle(1); shownIn(main) is PaywallManagerFragment })
            idle(2)
            show(main)
            return (shownIn(main) as PaywallManagerFragment).childFragmentManager.fragments.single() as ConsumableVideoPaywallFragment
        }
        // Closed unpaid: back on the detail. Then the video pack, paid by test code: the upload of that image with its credit.
        paywall().binding!!.iconView.performClick()
        assertTrue(waitFor { (shownIn(main) as? ResultDetailFragmentAll)?.binding != null })
        payOnCheckout()
        // With payOnCheckout set just before, this tap completes the purchase and leads to the
        // upload screen.
        paywall().binding!!.bottomLayout.performClick()
        assertTrue(waitFor(30) { idle(1); shownIn(main) is UploadFragment })
        val upload = shownIn(main)!!.requireArguments().getParcelable("uploadArg", UploadBaseArg::class.java)!!
        // The upload starts the fluxVideo route, charged against the consumable product id.
        assertEquals(listOf("fluxVideo", app.getString(StringIds.CONSUMABLE_PRODUCT_799)), listOf(upload.route, upload.productType))
        show(main)
        // Once made, the upload hands the video on (by History) to its results; back in History a tap opens it.
        assertTrue(waitFor(60) { idle(1); shownIn(main) is ResultListFragment })
        show(main)
        // Popping the home host's back stack returns from the results to History.
        homeHost(main).navController.popBackStack()
        val videos = { (shownIn(main) as? HistoryFragment)?.binding?.historyRv?.getChildAt(0)?.findViewById<RecyclerView>(R.id.resultRv) }
        // Reads the adapter's currentList, not the bound views, and waits until an item has a URL,
        // meaning the new video is ready to open.
        assertTrue(waitFor(60) { idle(10); (videos()?.adapter as? RowAdapter)?.currentList?.any { (it as? HistoryAnimatedDiffData)?.url != null } == true })
        idle(1)
        videos()!!.getChildAt(0).performClick()
        assertTrue(waitFor { (shownIn(main) as? VideoShareFragment)?.binding != null })
        show(main)
    }
}
