package cosplay.ai.aiavatars

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ids.StringIds
import app.ui.binding2.FragmentHomeBinding
import app.ui.binding2.ItemHomeSquareListRowBinding
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import com.elvalia.gallerylib.TestMediaStore
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import cosplay.ai.aiavatars.history.HistoryFragment
import cosplay.ai.aiavatars.history.adapter.HistoryAnimatedDiffData
import cosplay.ai.aiavatars.steps.selectgender.SelectGenderTypeFragment
import cosplay.ai.aiavatars.steps.selectskin.SelectSkinTypeFragment
import cosplay.ai.aiavatars.steps.selectstyle.SelectStyleFragment
import cosplay.ai.aiavatars.steps.steptwo.StepTwoFragment
import cosplay.ai.aiavatars.steps.welcomevideo.WelcomeVideoFragment
import cosplay.ai.aiavatars.upload.UploadFragment
import cosplay.ai.aiavatars.videoshare.VideoShareFragment
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.landing.AppStart
import cosplay.ai.art.generator.landing.LandingPageActivity
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.art.generator.splash.SplashActivity
import cosplay.ai.gallery.GalleryLibFragment
import cosplay.ai.home.HomeFragment
import cosplay.ai.home.adapter.quickstart.HomeQuickStartData
import cosplay.ai.home.adapter.squarelist.HomeSquareListData
import cosplay.ai.home.adapter.squarelist.HomeSquareListItemData
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.ConsumableVideoPaywallFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import kotlinx.coroutines.runBlocking
import net.elvalia.analyticslib.eventbox.EventBox
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The video creations from Home, as a user makes them: the Home item, the route's steps with photos
 * from the device's gallery, its paywall (first closed unpaid, then paid by test code), the upload
 * to the stand-in server and its polled generation, to the stored video that History lists and opens.
 */
@Config(shadows = [TestMediaStore.ThumbnailShadow::class])
class VideoRoutesStartTest : AppStart() {
    private lateinit var main: MainActivity

    private fun screen(): Fragment? = homeHost(main).childFragmentManager.primaryNavigationFragment

    /** [photos] selfies (one face each) in the device's gallery, then the app's start to Home. */
    private fun startWithPhotos(photos: Int) {
        val store = TestMediaStore.install(File(app.cacheDir, "media"))
        repeat(photos) { store.addImage("Selfies", "me$it", faces = 1) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // A later start, as startToHome, waiting for the landing screen's hand-on (its link check answers from another thread).
        app.coreSharedPref.prefs.edit().putBoolean("ONBOARDING_SHOWN", true).apply()
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var next: Intent? = null
        assertTrue(waitFor { next = next ?: shadowOf(landing).nextStartedActivity; next != null })
        val splash = Robolectric.buildActivity(SplashActivity::class.java, next).setup().get()
        idle(2)
        closeAd()
        idle(12)
        main = closePaywallToHome(splash)
    }

    /** Taps, in Home's "For you" list, the item whose link names [path]. */
    private fun tapForYou(path: String) {
        val home = screen() as HomeFragment
        val rows = (home.binding as FragmentHomeBinding).secondRecyclerView
        val row = home.homeAdapter!!.currentList.indexOfFirst { it is HomeSquareListData }
        rows.scrollToPosition(row)
        waitFor { rows.findViewHolderForAdapterPosition(row) != null }
        val items = ((rows.findViewHolderForAdapterPosition(row) as ui.adapter.BaseViewHolder).binding as ItemHomeSquareListRowBinding).recyclerView
        val item = (home.homeAdapter!!.currentList[row] as HomeSquareListData).list!!.indexOfFirst { (it as? HomeSquareListItemData)?.deeplink?.path == path }
        items.scrollToPosition(item)
        waitFor { items.findViewHolderForAdapterPosition(item) != null }
        items.findViewHolderForAdapterPosition(item)!!.itemView.performClick()
    }

    /** In the gallery the step opened: picks the first [count] photos (several are applied). */
    private fun pick(count: Int) {
        assertTrue(waitFor { screen() is GalleryLibFragment })
        val gallery = (screen() as GalleryLibFragment).childFragmentManager.findFragmentByTag("GALLERY_FRAGMENT_TAG")!!.requireView()
        val grid = gallery.findViewById<RecyclerView>(R.id.recyclerViewMediaList)
        for (position in 0 until count) {
            assertTrue(waitFor { grid.findViewHolderForAdapterPosition(position) != null })
            grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
        }
        if (count > 1) gallery.findViewById<View>(R.id.imageViewApplyMultiSelection).performClick()
    }

    /** On the current step: taps the row at [position] of list [list], then [next]. */
    private fun tap(list: Int, position: Int, next: Int) {
        val rows = screen()!!.requireView().findViewById<RecyclerView>(list)
        assertTrue(waitFor { rows.findViewHolderForAdapterPosition(position) != null })
        rows.findViewHolderForAdapterPosition(position)!!.itemView.let { row -> (row as? android.view.ViewGroup)?.getChildAt(0)?.takeIf { it.hasOnClickListeners() } ?: row }.performClick()
        idle()
        show(main)
        screen()!!.requireView().findViewById<View>(next).performClick()
    }

    /** Test code plays Play taking the payment for whatever the app asks to buy next. */
    private fun playPays(token: String) {
        StandInBillingClient.checkout = StandInBillingClient.Checkout { params ->
            val id = (params.zzh()[0] as BillingFlowParams.ProductDetailsParams).zza().productId
            Purchase(
                JSONObject().put("orderId", "GPA.$token").put("packageName", app.packageName).put("productId", id)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1).put("purchaseToken", token)
                    .put("acknowledged", false).toString(), "signature"
            )
        }
    }

    /**
     * Later tests' users are unpaid again: Play's stand-in sells nothing, and the next start makes a
     * fresh PayBox and EventBox (the start keeps the first it made in the JVM) on its own app.
     */
    @After
    fun unpaid() {
        StandInBillingClient.checkout = StandInBillingClient.Checkout { null }
        StandInBillingClient.owned.clear()
        PayBoxInstance.payBox = null
        EventBox.eventSender = null
    }

    /** The upload, then its polls a minute apart: once made, the upload hands on to History (which may open the video). */
    private fun waitForVideo() {
        assertTrue("${screen()}", waitFor(60) { idle(1); screen() is UploadFragment })
        show(main)
        assertTrue(waitFor(120) { idle(20); screen() is VideoShareFragment || screen() is HistoryFragment })
        show(main)
    }

    /** History (where the upload left, or back from the video) lists the video of [route]; a tap opens it. */
    private fun openFromHistory(route: String) {
        if (screen() is VideoShareFragment) homeHost(main).navController.popBackStack()
        assertTrue(waitFor { screen() is HistoryFragment })
        val videos = { (screen() as HistoryFragment).binding!!.historyRv.getChildAt(0)?.findViewById<RecyclerView>(R.id.resultRv) }
        val video = { (videos()?.adapter as? ui.adapter.RowAdapter)?.currentList?.firstOrNull() as? HistoryAnimatedDiffData }
        assertTrue(waitFor(60) { idle(10); video()?.url != null && videos()!!.childCount > 0 })
        idle(1)
        show(main)
        assertEquals(route, video()!!.uploadArgument?.route)
        assertTrue(video()!!.url!!.startsWith("https://platform-api.service.example/image-process/results/"))
        videos()!!.getChildAt(0).performClick()
        assertTrue(waitFor { screen() is VideoShareFragment })
    }

    @Test
    fun aiMixVideoFromHomeToHistory() {
        startWithPhotos(2)
        tapForYou("zalreRio")
        assertTrue(waitFor { screen() is StepTwoFragment })
        val step = screen() as StepTwoFragment
        show(main)
        step.binding!!.continueBtn.performClick()
        pick(2)
        // Both photos pass the face check; a free user sees the paywall and closes it.
        assertTrue(waitFor(60) { idle(1); screen() is PaywallManagerFragment })
        idle(2)
        show(main)
        ((screen() as PaywallManagerFragment).childFragmentManager.fragments.single() as DefaultPaywallFragment).binding!!.bottomText.performClick()
        assertTrue(waitFor { screen() is StepTwoFragment })

        // Test code buys the weekly plan (no trial); once it is verified, the step goes straight to the upload.
        playPays("token-weekly")
        runBlocking {
            val weekly = app.getString(StringIds.WEEKLY_SUB_NOT_TRIAL)
            val product = (PayBoxInstance.queryProducts(listOf(QueryProductInfo(weekly, ProductType.SUBSCRIPTION))) as ProductResult.Success).productDetailData.products.single()
            PayBoxInstance.purchase(main, ClientPurchaseRequest(product, null))
        }
        assertTrue(waitFor { step.stepTwoViewModel.proStateFlow.value == true })
        step.binding!!.continueBtn.performClick()
        pick(2)
        waitForVideo()
        openFromHistory("zalreRio")
    }

    @Test
    fun videoFromOnePhotoFromHomeToHistory() {
        startWithPhotos(1)
        val home = screen() as HomeFragment
        val rows = (home.binding as FragmentHomeBinding).secondRecyclerView
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        assertTrue(home.homeAdapter!!.currentList[0] is HomeQuickStartData)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(waitFor { screen() is WelcomeVideoFragment })
        val step = screen() as WelcomeVideoFragment
        show(main)
        fun paywall(): ConsumableVideoPaywallFragment {
            step.binding!!.continueBtn.performClick()
            pick(1)
            assertTrue(waitFor(60) { idle(1); screen() is PaywallManagerFragment })
            idle(2)
            show(main)
            return (screen() as PaywallManagerFragment).childFragmentManager.fragments.single() as ConsumableVideoPaywallFragment
        }
        // A free user sees the video paywall and closes it.
        paywall().binding!!.iconView.performClick()
        assertTrue(waitFor { screen() is WelcomeVideoFragment })
        // Again, and test code pays for the video pack on the paywall: the upload starts.
        playPays("token-video")
        paywall().binding!!.cardLayout.performClick()
        assertTrue(waitFor { idle(1); screen() is UploadFragment })
        show(main)
        // The video takes long: the user leaves the upload (for History, by Home); History's check stores the video once made.
        assertTrue(waitFor { idle(1); (screen() as UploadFragment).resumeReady })
        (screen() as UploadFragment).binding!!.leftText.performClick()
        openFromHistory("fluxVideo")
    }

    @Test
    fun videoInPickedStylesFromHomeToHistory() {
        startWithPhotos(2)
        tapForYou("animateDiff")
        assertTrue(waitFor { screen() is SelectGenderTypeFragment })
        show(main)
        // A woman with caucasian skin: the gender, then the skin step.
        tap(R.id.rwSelectGenderType, 1, R.id.continueBtn)
        assertTrue(waitFor { screen() is SelectSkinTypeFragment })
        tap(R.id.rwSelectSkinType, 2, R.id.continueBtn)
        assertTrue(waitFor { screen() is StepTwoFragment })
        (screen() as StepTwoFragment).binding!!.continueBtn.performClick()
        pick(2)
        // The styles are the route's paywall: a free user's pick isn't sold (Play's stand-in answers unpaid).
        assertTrue(waitFor(60) { idle(1); (screen() as? SelectStyleFragment)?.paywallViewModel?.productDetailsList != null })
        val styles = screen() as SelectStyleFragment
        tap(R.id.rwStep2Tag1, 1, R.id.continueBtnHolder)
        idle(2)
        assertTrue(screen() === styles)
        // Test code pays for the picked style's pack: the upload starts with it.
        playPays("token-style")
        styles.binding!!.continueBtnHolder.performClick()
        waitForVideo()
        openFromHistory("animateDiff")
    }
}
