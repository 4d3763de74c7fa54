package cosplay.ai.aiavatars

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.e1_2
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FragmentHomeBinding
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import com.elvalia.acquisitionlib.Acquisition
import com.elvalia.adlib.AdManager
import com.elvalia.appchecklib.AppCheck
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.web2applib.Web2App
import net.elvalia.analyticslib.eventbox.EventBox
import com.elvalia.gallerylib.TestMediaStore
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.aiavatars.result.resultlist.ResultListFragment
import cosplay.ai.aiavatars.steps.selectprop.SelectEditPersonFragment
import cosplay.ai.aiavatars.steps.steptwo.StepTwoFragment
import cosplay.ai.aiavatars.upload.UploadFragment
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.landing.AppStart
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.home.HomeFragment
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.ConsumablePaywallFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.PlatformServiceHandler
import java.time.Duration

/**
 * The photo creations from their Home items: the steps, the paywall (paid by test code), the photos
 * uploaded to the stand-in, the polled generation, the results, and History listing and opening them.
 */
@Config(shadows = [TestMediaStore.ThumbnailShadow::class])
class PhotoRoutesStartTest : AppStart() {
    private lateinit var main: MainActivity
    private val earlierJobs = PlatformServiceHandler.jobs.keys.toSet()

    private fun shown(): Fragment? = homeHost(main).childFragmentManager.primaryNavigationFragment

    /** Lets the app run, its clock going on, until [done] holds, for at most [seconds]. */
    private fun until(seconds: Long = 30, done: () -> Boolean): Boolean {
        val due = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < due) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        return done()
    }

    /** A later start as startToHome, closing the app-open ad whenever it comes (it loads on threads of its own). */
    private fun start(): MainActivity {
        app.coreSharedPref.prefs.edit().putBoolean("ONBOARDING_SHOWN", true).apply()
        val splash = launchToSplash()
        until { shown(splash) is PaywallManagerFragment || ShadowDialog.getLatestDialog()?.isShowing == true }
        closeAd()
        until { shown(splash) is PaywallManagerFragment }
        return closePaywallToHome(splash)
    }

    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** Taps the clickable view that holds [text]; Home's rows scroll sideways to items past the edge. */
    private fun tap(text: String) {
        fun label() = views(main.window.decorView).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
        if (label() == null) views(main.window.decorView).filterIsInstance<RecyclerView>().filter { it.canScrollHorizontally(1) }.toList()
            .forEach { it.scrollToPosition(it.adapter!!.itemCount - 1); idle() }
        generateSequence(label()!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle(1)
    }

    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        idle(1)
    }

    private fun row(list: Int, position: Int): View {
        fun holder() = main.findViewById<RecyclerView>(list)?.findViewHolderForAdapterPosition(position)
        until { holder() != null }
        return holder()!!.itemView
    }

    /** Selfies with one face each in the media store, which the app may read. */
    private fun selfies(count: Int) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val store = TestMediaStore.install(app.cacheDir)
        repeat(count) { store.addImage("Selfies", "s$it", faces = 1) }
    }

    /** In the gallery the user picks the first [count] photos and applies. */
    private fun pick(count: Int) {
        until { (main.findViewById<RecyclerView>(R.id.recyclerViewMediaList)?.adapter?.itemCount ?: 0) >= count }
        val grid = main.findViewById<RecyclerView>(R.id.recyclerViewMediaList)
        repeat(count) {
            grid.scrollToPosition(it)
            until { grid.findViewHolderForAdapterPosition(it) != null }
            grid.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
            idle()
        }
        click(R.id.imageViewApplyMultiSelection)
    }

    /** The paywall shows; test code plays Play taking the payment for what it sells (the plan without trial). */
    private fun pay() {
        assertTrue(until { shown() is PaywallManagerFragment })
        StandInBillingClient.checkout = StandInBillingClient.Checkout { params ->
            val id = (params.zzh()[0] as BillingFlowParams.ProductDetailsParams).zza().productId
            Purchase(
                JSONObject().put("orderId", "GPA.token-$id").put("packageName", app.packageName).put("productId", id)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1).put("purchaseToken", "token-$id")
                    .put("acknowledged", false).toString(), "signature"
            )
        }
        when (val paywall = (shown() as PaywallManagerFragment).childFragmentManager.fragments.single()) {
            is DefaultPaywallFragment -> paywall.binding!!.let {
                until { it.secondPriceText.text.isNotEmpty() }
                it.customSwitch.setChecked(false)
                it.continueBtnHolder.performClick()
            }
            is ConsumablePaywallFragment -> paywall.binding!!.continueBtnHolder.performClick()
        }
    }

    /**
     * The photos go up to the stand-in as an [operation] job, which is polled to its end: the results
     * show; History lists the creation and opens its results.
     */
    private fun uploadedToResultsAndHistory(operation: String, photos: Int) {
        assertTrue(until { shown() is UploadFragment })
        assertTrue(until(60) { shown() is ResultListFragment })
        val job = PlatformServiceHandler.jobs.filterKeys { it !in earlierJobs }.values.single()
        assertEquals(listOf(operation, photos, true), listOf(job.operation, job.photos.size, job.results!!.isNotEmpty()))
        homeHost(main).navController.popBackStack(R.id.homeFragment, false)
        idle(1)
        ((shown() as HomeFragment).binding as FragmentHomeBinding).imageView.performClick()
        row(R.id.historyRv, 0).performClick()
        idle(1)
        assertTrue(shown() is ResultListFragment)
        show(main)
    }

    @After
    fun unpaid() {
        StandInBillingClient.checkout = StandInBillingClient.Checkout { null }
        StandInBillingClient.owned.clear()
        // The next start is a new install: none of the libraries its start sets up once (on this
        // app's context) is kept, nor the pro store they share.
        EventBox.eventSender = null
        RemoteConfigFacade.manager = null
        AdManager.instance = null
        PayBoxInstance.payBox = null
        Acquisition.setup = null
        AppCheck.delegate = null
        Web2App.instance = null
        e1_2.c = null
    }

    @Test
    fun faceSwapPaywallClosedUnpaidThenPaidRunsToHistory() {
        selfies(3)
        main = start()
        tap("face_swap")
        click(R.id.continueBtn)
        pick(3)
        assertTrue(until { shown() is PaywallManagerFragment })
        ((shown() as PaywallManagerFragment).childFragmentManager.fragments.single() as DefaultPaywallFragment).binding!!.bottomText.performClick()
        assertTrue(until { shown() is StepTwoFragment })
        click(R.id.continueBtn)
        pick(3)
        pay()
        uploadedToResultsAndHistory("face-swap-image", 3)
    }

    @Test
    fun avatarPackGoesThroughGenderAndSkinToHistory() {
        selfies(10)
        main = start()
        tap("avatar_1")
        row(R.id.rwSelectGenderType, 1).performClick()
        click(R.id.continueBtn)
        row(R.id.rwSelectSkinType, 4).performClick()
        click(R.id.continueBtn)
        click(R.id.continueBtn)
        pick(10)
        pay()
        uploadedToResultsAndHistory("cosplay", 10)
    }

    @Test
    fun aiMixPicksThePersonsSkinAndPhotosToHistory() {
        selfies(2)
        main = start()
        tap("mix_1")
        click(R.id.continueBtn)
        assertTrue(shown() is SelectEditPersonFragment)
        row(R.id.rwStep21, 0).findViewById<View>(R.id.imageHolder2).performClick()
        row(R.id.rwStep21, 0).findViewById<View>(R.id.selectPhoto).performClick()
        idle(1)
        pick(2)
        until { main.findViewById<View>(R.id.continueBtn).isShown }
        click(R.id.continueBtn)
        pay()
        uploadedToResultsAndHistory("ai-mix", 2)
    }

    @Test
    fun fluxPackBoughtAsACreditPackRunsToHistory() {
        selfies(8)
        main = start()
        tap("flux_1")
        click(R.id.continueBtn)
        pick(8)
        pay()
        uploadedToResultsAndHistory("flux-lora", 8)
    }

    /** The user answers the system's permission dialog the app opened last, as Android hands the answer back. */
    private fun answerPermissions(grant: Boolean) {
        val asked = generateSequence { shadowOf(main).nextStartedActivityForResult }.last { it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        val names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (grant) shadowOf(app).grantPermissions(*names)
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
        idle(1)
    }

    @Test
    fun galleryCameraOnceAllowedTakesThePhoto() {
        selfies(1)
        main = start()
        answerPermissions(grant = false) // Home's notification prompt, which Android answers before the next one
        tap("face_swap")
        click(R.id.continueBtn)
        until { main.findViewById<View>(R.id.layoutCamera) != null }
        click(R.id.layoutCamera)
        answerPermissions(grant = true)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).nextStartedActivityForResult.intent.action)
    }
}
