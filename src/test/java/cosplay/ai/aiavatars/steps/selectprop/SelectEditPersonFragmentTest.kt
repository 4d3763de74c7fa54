/*
 * Runs the duo face-swap path from step two through the per-person selection and the paywall, on
 * to upload, in Robolectric. It uses the app's nav_main graph with the paywall and upload
 * destinations swapped for empty fragments. openStepTwo registers the fragments' dependencies in
 * HiltTestHost, builds a HiltTestActivity with a NavHostFragment, and starts the graph at
 * step_nav_second_part with the collection's arguments. The test then plays the gallery and the
 * paywall itself by setting fragment results under the keys those screens would answer with.
 * Finally it checks the arguments the last navigation carries into upload_nav.
 */
package cosplay.ai.aiavatars.steps.selectprop

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavInflater
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.remoteconfig.RemoteConfigViewModel
import app.userprefs.UserPreferences
import com.elvalia.gallerylib.TestMediaStore
import com.elvalia.gallerylib.TestMediaStore.Companion.waitUntil
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelperImpl
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiService
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.aiavatars.steps.selectprop.adapter.SelectEditPersonData
import cosplay.ai.aiavatars.steps.steptwo.StepTwoFragment
import cosplay.ai.aiavatars.steps.steptwo.StepTwoInjector
import cosplay.ai.aiavatars.steps.steptwo.StepTwoViewModel
import cosplay.ai.core.event.UserEventData
import cosplay.ai.facecrop.FaceAnalysisViewModel
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import dagger.hilt.android.internal.lifecycle.HiltTestActivity
import dagger.hilt.android.internal.lifecycle.HiltTestApplication
import dagger.hilt.android.internal.lifecycle.HiltTestHost
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import network.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import products.ProductRepository
import resources.R

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class SelectEditPersonFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var host: NavHostFragment

    /**
     * Five main-looper rounds, so work posted while an earlier round runs is also finished before
     * a check.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
    /**
     * The fragment the host shows now; the !! throws if none is attached yet.
     */
    private fun current() = host.childFragmentManager.primaryNavigationFragment!!

    /** Step two of a two-person face-swap collection (sample_multi), as Home opens it; paywall and upload are plain screens. */
    private fun openStepTwo() {
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        // The global PayBoxInstance is set before the activity exists, so screens created later
        // find it already in place.
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        val prefs = UserPreferences(app)
        val retrofit = RetrofitFactory.createRetrofit(app, OkHttpClient(), "https://platform-api.service.example", null)
        val database = Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).allowMainThreadQueries().build()
        // Only step two and the person screen are injected here. The inject callback hands both
        // the same prefs, and step two also gets a ProductRepository over them.
        HiltTestHost.injectors = listOf(StepTwoInjector::class.java, SelectEditPersonInjector::class.java)
        HiltTestHost.inject = {
            if (it is StepTwoFragment) { it.coreSharedPref = prefs; it.billingRepository = ProductRepository(app, prefs) }
            if (it is SelectEditPersonFragment) it.coreSharedPref = prefs
        }
        // Factories for the three view models of these screens; StepTwoViewModel shares the
        // Retrofit and the in-memory database built above.
        HiltTestHost.viewModels = mapOf(
            FaceAnalysisViewModel::class.java to { FaceAnalysisViewModel() },
            StepTwoViewModel::class.java to {
                StepTwoViewModel(UserEventData(app), GalbeRioUseCase(GalbeRioApiHelperImpl(retrofit.create(GalbeRioApiService::class.java))),
                    prefs, RemoteConfigViewModel(), CosplayResultRepositoryImpl(database))
            },
            EditPersonSelectViewModel::class.java to { EditPersonSelectViewModel(UserEventData(app), prefs, RemoteConfigViewModel()) },
        )
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        val graph = NavInflater(activity, nav.navigatorProvider).inflate(R.xml.nav_main).apply {
            // Starts at step_nav_second_part instead of nav_main's own start.
            setStartDestination(R.id.step_nav_second_part)
            // findNode(...)!! throws if nav_main lacks either node, so a renamed id makes setup
            // fail here.
            remove(findNode(R.id.upload_nav)!!)
            remove(findNode(R.id.paywallManagerFragment)!!)
            // Each removed id is added back as a FragmentNavigator destination whose class is a
            // bare Fragment. Graph actions targeting these ids still resolve, but arriving there
            // shows an empty screen whose arguments the test can read.
            for (screen in listOf(R.id.paywallManagerFragment, R.id.upload_nav)) {
                addDestination(FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
                    id = screen
                    setClassName(Fragment::class.java.name)
                })
            }
        }
        // These become the start destination's arguments. Route, collection and flowType are
        // asserted again on the upload arguments at the end.
        nav.setGraph(graph, bundleOf("path" to "galbeRioRoop", "collection" to "duo", "usage_state" to null, "flowType" to "sample_multi",
            "skinType" to null, "genderType" to null, "animatedDiffEntity" to null))
        // Lets step two's view exist before the first click.
        idle()
    }

    @Test
    fun twoPeopleWithSkinAndPhotosGoThroughThePaywallToTheUpload() {
        // The store is kept to add the selfies each person picks below.
        val store = TestMediaStore.install(app.cacheDir)
        openStepTwo()
        // Continue on step two leads to the person screen.
        current().requireView().findViewById<View>(R.id.continueBtn).performClick(); idle()
        assertEquals(R.id.fragment_edit_person, host.navController.currentDestination!!.id)

        val screen = current() as SelectEditPersonFragment
        // Laid out at 1080 by 1920 so both person rows get view holders.
        val rows = screen.requireView().findViewById<RecyclerView>(R.id.rwStep21).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val continueBtn = screen.requireView().findViewById<View>(R.id.continueBtn)
        // Person 0 taps imageHolder2 and person 1 taps imageHolder4. The final peopleList
        // assertion expects these to arrive as "caucasian skin" and "black skin".
        val skins = listOf(R.id.imageHolder2, R.id.imageHolder4)
        for (person in 0..1) {
            // The click goes to the skin view inside that person's row.
            rows.findViewHolderForAdapterPosition(person)!!.itemView.findViewById<View>(skins[person]).performClick()
            // The gallery answers under the person's key with two selfies.
            val key = (screen.selectPersonAdapter.currentList[person] as SelectEditPersonData).processId
            // Two one-face images per person, named p00 and p01 for person 0 and p10 and p11 for
            // person 1, so no two files collide.
            val photos = (0..1).map { MediaUriData(store.addImage("Selfies", "p$person$it", faces = 1), null) }
            screen.parentFragmentManager.setFragmentResult(key, bundleOf(key to GalleryFragmentResult.Selected.MultipleSelection(photos)))
            // Continues only once that row holds both photos.
            waitUntil { (screen.selectPersonAdapter.currentList[person] as SelectEditPersonData).selectedImagesPicture.size == 2 }
            repeat(4) { TestMediaStore.idle() }
            // Continue must stay hidden while only person 0 has photos (false for person 0) and
            // show once person 1 has them too (true for person 1).
            assertEquals(person == 1, continueBtn.visibility == View.VISIBLE)
        }

        // Without a subscription (the billing stand-in answers unpaid) continue opens the paywall.
        continueBtn.performClick()
        // Polls until the empty paywall destination is current.
        waitUntil { host.navController.currentDestination!!.id == R.id.paywallManagerFragment }
        // The person screen passes its request to the paywall as the fragmentRequest argument.
        val request = host.navController.currentBackStackEntry!!.arguments!!.getParcelable("fragmentRequest", PaywallManagerFragmentRequest::class.java)!!
        assertEquals(PaywallID.WEEKLY_YEARLY_WITH_TOGGLE, request.paywallID)

        // A purchase on the paywall resumes with the kept people and photos.
        screen.parentFragmentManager.setFragmentResult("REQUEST_KEY_STEP_EDIT_PERSON_PAYWALL",
            bundleOf("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG" to CosplayPaywallResultAction.Purchased))
        // The result above is set while the person screen is stopped, and FragmentManager holds it
        // until that screen is started again. Popping the empty paywall restarts it, and the
        // Purchased answer is delivered then.
        host.navController.popBackStack()
        // Handling Purchased, the person screen moves on to upload_nav with the people and photos
        // it kept.
        waitUntil { host.navController.currentDestination!!.id == R.id.upload_nav }
        val upload = host.navController.currentBackStackEntry!!.arguments!!.getParcelable("uploadArg", UploadBaseArg::class.java)!!
        assertEquals(listOf("galbeRioRoop", "duo", "sample_multi"), listOf(upload.route, upload.collection_id, upload.flowType))
        // One list of two images per person, in row order.
        assertEquals(listOf(2, 2), upload.imageListMulti!!.map { it.size })
        // Each PeopleData holds the row index, a gender, the chosen skin and the photo count. The
        // genders are not tapped in this test.
        assertEquals(listOf(PeopleData("0", "male", "caucasian skin", 2), PeopleData("1", "female", "black skin", 2)), upload.peopleList)
    }
}
