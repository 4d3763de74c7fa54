package cosplay.ai.aieffects

import android.Manifest
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.ids.StringIds
import app.ui.binding2.FragmentHomeBinding
import com.elvalia.gallerylib.TestMediaStore
import com.elvalia.gallerylib.ui.GalleryFragment
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import cosplay.ai.aieffects.edit.AiEffectsContainerFragment
import cosplay.ai.aieffects.edit.feature.edit.MelriVanEditFragment
import cosplay.ai.aieffects.edit.feature.edit.dialog.MelriVanDefaultDialog
import cosplay.ai.aieffects.share.MelriVanShareFragmentNew
import cosplay.ai.aieffects.share.viewpager.VideoFragment
import cosplay.ai.aiavatars.steps.welcomevideo.WelcomeVideoFragment
import cosplay.ai.aiavatars.upload.UploadFragment
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.landing.AppStart
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.home.HomeFragment
import cosplay.ai.home.adapter.quickstart.HomeQuickStartData
import cosplay.ai.home.adapter.section.Home4GridData
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.ConsumableVideoPaywallFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection
import stubs.server.PlatformApiHandler
import stubs.server.StubHandler
import stubs.server.StubResponse
import stubs.server.StubServer

/**
 * The AI effects from the app's start: Home's effect item opens the editor on a photo of the media
 * store, the stand-in server applies the effects; its paywall, failed-apply dialog and share screen's
 * video; and the video credit pack of Home's quick start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TestMediaStore.ThumbnailShadow::class])
class EffectsStartTest : AppStart() {
    private companion object { const val PLATFORM = "platform-api.vendor.example" }

    private var bought: String? = null

    @After
    fun platformBack() {
        StubServer.handlers[PLATFORM] = PlatformApiHandler
    }

    /** Forgets the FileProvider's paths, which it keeps per authority from this test's (temporary) folders. */
    @After
    fun forgetSharedPaths() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Home's row that [match]es, tapped. */
    private fun tapHomeRow(main: MainActivity, match: (Any) -> Boolean) {
        val home = shownIn(main) as HomeFragment
        val rows = (home.binding as FragmentHomeBinding).secondRecyclerView
        val position = home.homeAdapter!!.currentList.indexOfFirst(match)
        rows.scrollToPosition(position)
        waitFor { rows.findViewHolderForAdapterPosition(position) != null }
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(1)
    }

    /** The photo the media store holds, picked in [gallery]. */
    private fun pickPhoto(gallery: GalleryFragment) {
        val grid = gallery.requireView().findViewById<RecyclerView>(R.id.recyclerViewMediaList)
        assertTrue(waitFor { grid.childCount == 1 })
        grid.getChildAt(0).performClick()
    }

    /** Start -> Home ([paid]: test code buys the weekly plan) -> the free "invert" effect -> the gallery's photo -> the editor with the effect applied. */
    private fun openEditor(paid: Boolean = false): Pair<MainActivity, MelriVanEditFragment> {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        TestMediaStore.install(app.cacheDir).addImage("Camera", "me", faces = 1)
        val main = startToHome()
        if (paid) runBlocking {
            payOnCheckout()
            val weekly = QueryProductInfo(app.getString(StringIds.WEEKLY_SUB), ProductType.SUBSCRIPTION)
            PayBoxInstance.purchase(main, ClientPurchaseRequest((PayBoxInstance.queryProducts(listOf(weekly)) as ProductResult.Success).productDetailData.products.single(), null))
            assertTrue(waitFor { runBlocking { PayBoxInstance.getSubscriptionsFlow().first()?.isValidSubscription() } == true })
        }
        tapHomeRow(main) { it is Home4GridData && it.deeplink?.id == "invert" }
        val container = shownIn(main) as AiEffectsContainerFragment
        pickPhoto(container.childFragmentManager.fragments.single() as GalleryFragment)
        assertTrue(waitFor(30) { (container.childFragmentManager.fragments.lastOrNull() as? MelriVanEditFragment)?.viewModel?.uiState?.value?.appliedFilterImagePath != null })
        return main to container.childFragmentManager.fragments.last() as MelriVanEditFragment
    }

    private fun MelriVanEditFragment.tapEffect(position: Int) {
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun MelriVanEditFragment.selected() = viewModel.uiState.value!!.items.single { it.isSelected }.filter.id

    private fun AiEffectsContainerFragment.paywall() = childFragmentManager.fragments.lastOrNull() as? DefaultPaywallFragment

    @Test
    fun aProEffectIsBoughtOnThePaywallAndApplied() {
        val (main, editor) = openEditor()
        val container = shownIn(main) as AiEffectsContainerFragment
        editor.tapEffect(2)
        assertTrue(waitFor { container.paywall()?.binding?.secondPriceText?.text?.isNotEmpty() == true })

        payOnCheckout { bought = it }
        container.paywall()!!.binding!!.continueBtnHolder.performClick()
        // The paywall's Purchased closes it and applies the effect it was opened for.
        assertTrue(waitFor(30) { container.paywall() == null && editor.selected() == "sepia" })
        assertEquals(app.getString(StringIds.WEEKLY_SUB), bought)
    }

    @Test
    fun aFailedApplyDialogClosesOnCancelAndOnRetry() {
        val (_, editor) = openEditor()
        // The effects platform goes down for a while.
        StubServer.handlers[PLATFORM] = StubHandler { StubResponse(503, "{}") }
        fun failedDialog() = editor.childFragmentManager.fragments.filterIsInstance<MelriVanDefaultDialog>().singleOrNull()?.takeIf { it.dialog?.isShowing == true }

        editor.tapEffect(1)
        assertTrue(waitFor(30) { failedDialog() != null })
        failedDialog()!!.requireView().findViewById<View>(R.id.buttonSecondary).performClick()
        assertTrue(waitFor { failedDialog() == null && editor.isResumed })
        assertEquals("invert", editor.selected())

        editor.tapEffect(1)
        assertTrue(waitFor(30) { failedDialog() != null })
        StubServer.handlers[PLATFORM] = PlatformApiHandler
        failedDialog()!!.requireView().findViewById<View>(R.id.buttonPrimary).performClick()
        assertTrue(waitFor(30) { failedDialog() == null && editor.selected() == "greyscale" })
    }

    /** The editor's Apply -> the share screen's Video page with its 5 slides, playing. */
    private fun openVideoPage(paid: Boolean = false): Triple<MainActivity, AiEffectsContainerFragment, MelriVanShareFragmentNew> {
        // One shared storage, as on a device: the Movies folder the export goes to lies in it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).parentFile!!.toPath())
        val (main, editor) = openEditor(paid)
        val container = shownIn(main) as AiEffectsContainerFragment
        editor.requireView().findViewById<View>(R.id.buttonApply).performClick()
        assertTrue(waitFor { container.childFragmentManager.fragments.lastOrNull() is MelriVanShareFragmentNew })
        val share = container.childFragmentManager.fragments.last() as MelriVanShareFragmentNew

        // Once the screen has restored its page, the Video page: its preview gets the surface the screen draws on, and plays.
        idle(1)
        share.binding!!.cSwitch.setChecked(true)
        assertTrue(waitFor { share.childFragmentManager.fragments.any { it is VideoFragment && it.binding != null } })
        val video = share.childFragmentManager.fragments.filterIsInstance<VideoFragment>().single()
        assertTrue(waitFor(30) { video.adapter.itemCount == 5 })
        video.binding!!.textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 64, 48)
        assertTrue(waitFor(30) { video.composer.segments.size == 5 && video.loadingState.value == false })
        return Triple(main, container, share)
    }

    /** The exported video, saved under Movies with its media-store row. */
    private fun assertSaved(share: MelriVanShareFragmentNew) {
        assertTrue(waitTicking { share.viewModel.exportDone.value })
        val saved = share.viewModel.mediaVideoPath ?: share.viewModel.videoPath!!
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(File(saved).absolutePath))
        assertEquals("frame 0 time 0 progress 0.0", File(saved).readLines().first())
    }

    /** The saved video sent to the share sheet; then back to Home: the page ends, and with it the preview's drawing loop. */
    private fun assertSharedThenHome(main: MainActivity, share: MelriVanShareFragmentNew) {
        assertTrue(waitTicking { share.viewModel.videoShared.value })
        val chooser = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        assertEquals("video/mp4", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
        homeHost(main).navController.popBackStack()
        idle()
    }

    @Test
    fun theSlideshowVideoIsSavedThenShared() {
        val (main, container, share) = openVideoPage()
        // Save asks a free user for pro; closed, the paywall lets the export go on into the media store.
        share.binding!!.saveToPhotos.performClick()
        assertTrue(waitFor { container.paywall() != null })
        container.paywall()!!.binding!!.bottomText.performClick()
        assertSaved(share)

        // Share: the same way, the saved video goes to the share sheet.
        share.binding!!.share.performClick()
        assertTrue(waitFor { container.paywall() != null })
        container.paywall()!!.binding!!.bottomText.performClick()
        assertSharedThenHome(main, share)
    }

    @Test
    fun aPayingUsersSlideshowVideoIsSavedThenSharedWithoutThePaywall() {
        val (main, _, share) = openVideoPage(paid = true)
        share.binding!!.saveToPhotos.performClick()
        assertSaved(share)
        share.binding!!.share.performClick()
        assertSharedThenHome(main, share)
    }

    @Test
    fun theVideoCreditPackIsBoughtWithTheBottomButton() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        TestMediaStore.install(app.cacheDir).addImage("Camera", "me", faces = 1)
        val main = startToHome()
        // Home's quick start makes a video from a photo.
        tapHomeRow(main) { it is HomeQuickStartData }
        assertTrue(waitFor { (shownIn(main) as? WelcomeVideoFragment)?.binding != null })
        (shownIn(main) as WelcomeVideoFragment).binding!!.continueBtn.performClick()
        assertTrue(waitFor { shownIn(main)?.childFragmentManager?.findFragmentByTag("GALLERY_FRAGMENT_TAG") != null })
        pickPhoto(shownIn(main)!!.childFragmentManager.findFragmentByTag("GALLERY_FRAGMENT_TAG") as GalleryFragment)

        assertTrue(waitFor { (shownIn(main) as? PaywallManagerFragment)?.childFragmentManager?.fragments?.singleOrNull() is ConsumableVideoPaywallFragment })
        val paywall = (shownIn(main) as PaywallManagerFragment).childFragmentManager.fragments.single() as ConsumableVideoPaywallFragment
        assertTrue(waitFor { paywall.binding!!.priceText.text.isNotEmpty() })
        payOnCheckout { bought = it }
        paywall.binding!!.bottomLayout.performClick()
        // Bought, the pack goes on to the upload.
        assertTrue(waitFor(30) { shownIn(main) is UploadFragment })
        assertEquals(app.getString(StringIds.CONSUMABLE_PRODUCT_799), bought)
    }
}
