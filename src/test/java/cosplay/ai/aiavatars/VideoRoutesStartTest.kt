package cosplay.ai.aiavatars

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ids.StringIds
import app.ui.binding2.FragmentHomeBinding
import app.ui.binding2.ItemHomeSquareListRowBinding
import com.elvalia.gallerylib.TestMediaStore
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import cosplay.ai.aiavatars.history.HistoryFragment
import cosplay.ai.aiavatars.history.adapter.HistoryAnimatedDiffData
import cosplay.ai.aiavatars.result.resultlist.ResultListFragment
import cosplay.ai.aiavatars.steps.selectgender.SelectGenderTypeFragment
import cosplay.ai.aiavatars.steps.selectskin.SelectSkinTypeFragment
import cosplay.ai.aiavatars.steps.selectstyle.SelectStyleFragment
import cosplay.ai.aiavatars.steps.steptwo.StepTwoFragment
import cosplay.ai.aiavatars.steps.welcomevideo.WelcomeVideoFragment
import cosplay.ai.aiavatars.upload.UploadFragment
import cosplay.ai.aiavatars.videoshare.VideoShareFragment
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.landing.AppStart
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.gallery.GalleryLibFragment
import cosplay.ai.home.HomeFragment
import cosplay.ai.home.adapter.quickstart.HomeQuickStartData
import cosplay.ai.home.adapter.squarelist.HomeSquareListData
import cosplay.ai.home.adapter.squarelist.HomeSquareListItemData
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.ConsumableVideoPaywallFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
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

    /** [photos] selfies (one face each) in the device's gallery, then the app's start to Home. */
    private fun startWithPhotos(photos: Int) {
        val store = TestMediaStore.install(File(app.cacheDir, "media"))
        repeat(photos) { store.addImage("Selfies", "me$it", faces = 1) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        main = startToHome()
    }

    /** Taps, in Home's "For you" list, the item whose link names [path]. */
    private fun tapForYou(path: String) {
        val home = shownIn(main) as HomeFragment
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
        assertTrue(waitFor { shownIn(main) is GalleryLibFragment })
        val gallery = (shownIn(main) as GalleryLibFragment).childFragmentManager.findFragmentByTag("GALLERY_FRAGMENT_TAG")!!.requireView()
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
        val rows = shownIn(main)!!.requireView().findViewById<RecyclerView>(list)
        assertTrue(waitFor { rows.findViewHolderForAdapterPosition(position) != null })
        rows.findViewHolderForAdapterPosition(position)!!.itemView.let { row -> (row as? android.view.ViewGroup)?.getChildAt(0)?.takeIf { it.hasOnClickListeners() } ?: row }.performClick()
        idle()
        show(main)
        shownIn(main)!!.requireView().findViewById<View>(next).performClick()
    }

    /** The upload, then its polls a minute apart: once made, the upload hands on to History (which may open the video). */
    private fun waitForVideo() {
        assertTrue("${shownIn(main)}", waitFor(60) { idle(1); shownIn(main) is UploadFragment })
        show(main)
        assertTrue(waitFor(120) { idle(20); shownIn(main) is VideoShareFragment || shownIn(main) is HistoryFragment })
        show(main)
    }

    /** History (where the upload left, or back from the video) lists the video of [route]; a tap opens it. */
    private fun openFromHistory(route: String) {
        if (shownIn(main) is VideoShareFragment) homeHost(main).navController.popBackStack()
        assertTrue(waitFor { shownIn(main) is HistoryFragment })
        val videos = { (shownIn(main) as HistoryFragment).binding!!.historyRv.getChildAt(0)?.findViewById<RecyclerView>(R.id.resultRv) }
        val video = { (videos()?.adapter as? ui.adapter.RowAdapter)?.currentList?.firstOrNull() as? HistoryAnimatedDiffData }
        assertTrue(waitFor(60) { idle(10); video()?.url != null && videos()!!.childCount > 0 })
        idle(1)
        show(main)
        assertEquals(route, video()!!.uploadArgument?.route)
        assertTrue(video()!!.url!!.startsWith("https://platform-api.service.example/image-process/results/"))
        videos()!!.getChildAt(0).performClick()
        assertTrue(waitFor { shownIn(main) is VideoShareFragment })
    }

    @Test
    fun aiMixVideoFromHomeToHistory() {
        startWithPhotos(2)
        tapForYou("zalreRio")
        assertTrue(waitFor { shownIn(main) is StepTwoFragment })
        val step = shownIn(main) as StepTwoFragment
        show(main)
        step.binding!!.continueBtn.performClick()
        pick(2)
        // Both photos pass the face check; a free user sees the paywall and closes it.
        assertTrue(waitFor(60) { idle(1); shownIn(main) is PaywallManagerFragment })
        idle(2)
        show(main)
        ((shownIn(main) as PaywallManagerFragment).childFragmentManager.fragments.single() as DefaultPaywallFragment).binding!!.bottomText.performClick()
        assertTrue(waitFor { shownIn(main) is StepTwoFragment })

        // Test code buys the weekly plan (no trial); once it is verified, the step goes straight to the upload.
        payOnCheckout()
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
        val home = shownIn(main) as HomeFragment
        val rows = (home.binding as FragmentHomeBinding).secondRecyclerView
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        assertTrue(home.homeAdapter!!.currentList[0] is HomeQuickStartData)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(waitFor { shownIn(main) is WelcomeVideoFragment })
        val step = shownIn(main) as WelcomeVideoFragment
        show(main)
        fun paywall(): ConsumableVideoPaywallFragment {
            step.binding!!.continueBtn.performClick()
            pick(1)
            assertTrue(waitFor(60) { idle(1); shownIn(main) is PaywallManagerFragment })
            idle(2)
            show(main)
            return (shownIn(main) as PaywallManagerFragment).childFragmentManager.fragments.single() as ConsumableVideoPaywallFragment
        }
        // A free user sees the video paywall and closes it.
        paywall().binding!!.iconView.performClick()
        assertTrue(waitFor { shownIn(main) is WelcomeVideoFragment })
        // Again, and test code pays for the video pack on the paywall: the upload starts.
        payOnCheckout()
        paywall().binding!!.bottomLayout.performClick()
        assertTrue(waitFor { idle(1); shownIn(main) is UploadFragment })
        show(main)
        // Once made, the upload hands the video on (by History) to its results; back in History it is listed.
        assertTrue(waitFor(60) { idle(1); shownIn(main) is ResultListFragment })
        show(main)
        homeHost(main).navController.popBackStack()
        openFromHistory("fluxVideo")
    }

    @Test
    fun videoInPickedStylesFromHomeToHistory() {
        startWithPhotos(2)
        tapForYou("animateDiff")
        assertTrue(waitFor { shownIn(main) is SelectGenderTypeFragment })
        show(main)
        // A woman with caucasian skin: the gender, then the skin step.
        tap(R.id.rwSelectGenderType, 1, R.id.continueBtn)
        assertTrue(waitFor { shownIn(main) is SelectSkinTypeFragment })
        tap(R.id.rwSelectSkinType, 2, R.id.continueBtn)
        assertTrue(waitFor { shownIn(main) is StepTwoFragment })
        (shownIn(main) as StepTwoFragment).binding!!.continueBtn.performClick()
        pick(2)
        // The styles are the route's paywall: a free user's pick isn't sold (Play's stand-in answers unpaid).
        assertTrue(waitFor(60) { idle(1); (shownIn(main) as? SelectStyleFragment)?.paywallViewModel?.productDetailsList != null })
        val styles = shownIn(main) as SelectStyleFragment
        tap(R.id.rwStep2Tag1, 1, R.id.continueBtnHolder)
        idle(2)
        assertTrue(shownIn(main) === styles)
        // Test code pays for the picked style's pack: the upload starts with it.
        payOnCheckout()
        styles.binding!!.continueBtnHolder.performClick()
        waitForVideo()
        openFromHistory("animateDiff")
    }
}
