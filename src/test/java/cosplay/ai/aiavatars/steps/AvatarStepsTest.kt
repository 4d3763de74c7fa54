/*
 * Drives the avatar steps in Robolectric using the app's real nav_main graph and fragments, with
 * HiltTestHost supplying their dependencies. Each test that opens screens works in a fixed order.
 * It first fills HiltTestHost's injector list, its per-fragment inject callback and its view-model
 * factories. It then builds a HiltTestActivity, adds a NavHostFragment as its primary navigation
 * fragment, and sets the graph with a chosen start destination and arguments. After each tap the
 * test drains the main looper, so fragment transactions and navigation settle before it reads the
 * current destination or the back-stack arguments.
 */
package cosplay.ai.aiavatars.steps

import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.remoteconfig.RemoteConfigViewModel
import app.userprefs.UserPreferences
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelperImpl
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiService
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.aiavatars.steps.crop.CropFragmentInjector
import cosplay.ai.aiavatars.steps.crop.StepCropFragment
import cosplay.ai.aiavatars.steps.crop.StepCropViewModel
import cosplay.ai.aiavatars.steps.crop.model.StepCropFragmentData
import cosplay.ai.aiavatars.steps.crop.model.StepCropFragmentResultData
import cosplay.ai.aiavatars.steps.selectgender.SelectGenderFragmentInjector
import cosplay.ai.aiavatars.steps.selectgender.SelectGenderViewModel
import cosplay.ai.aiavatars.steps.selectskin.SelectSkinTypeInjector
import cosplay.ai.aiavatars.steps.selectskin.SelectSkinViewModel
import cosplay.ai.aiavatars.steps.steptwo.StepTwoFragment
import cosplay.ai.aiavatars.steps.steptwo.StepTwoFragmentArgs
import cosplay.ai.aiavatars.steps.steptwo.StepTwoInjector
import cosplay.ai.aiavatars.steps.steptwo.StepTwoViewModel
import cosplay.ai.aiavatars.steps.common.model.WeeklyCheckStatus
import cosplay.ai.core.event.UserEventData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.facecrop.FaceAnalysisViewModel
import cosplay.ai.facecrop.FaceCropViewModel
import com.elvalia.gallerylib.TestMediaStore
import com.elvalia.gallerylib.TestMediaStore.Companion.waitUntil
import android.graphics.BitmapFactory
import java.io.File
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
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class AvatarStepsTest {

    /**
     * The test application context; every preference, Retrofit instance and database below is
     * built on it.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Drains the main looper in five rounds, so tasks posted while an earlier round runs are also
     * done before the caller checks the screen.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    /** Taps the row at [position]: its clickable view. */
    private fun RecyclerView.tap(position: Int) {
        // Measures and lays the list out in a 1080 by 1920 box so the adapter binds view holders.
        // Without a layout, findViewHolderForAdapterPosition returns null and the !! below throws.
        measure(0, 0); layout(0, 0, 1080, 1920)
        // Clicks the row's first child when the row is a ViewGroup and that child has a click
        // listener; otherwise it clicks the row itself. A row wrapping a clickable container gets
        // the click on the container, and a plain row gets it directly.
        findViewHolderForAdapterPosition(position)!!.itemView.let { row -> (row as? android.view.ViewGroup)?.getChildAt(0)?.takeIf { it.hasOnClickListeners() } ?: row }.performClick()
        // Lets the click's handling and any navigation it starts run before the next lookup.
        idle()
    }

    /**
     * Set by openGenderStep. screen() and the tests reach the current fragment and the
     * NavController through it, so openGenderStep must run first.
     */
    private lateinit var host: NavHostFragment

    /** The app's graph in a host activity, opened at the avatar pack's gender step as Home opens it. */
    private fun openGenderStep() {
        // The app's start gives EventBox its sender; the steps' events go through it.
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        // One UserPreferences, one Retrofit instance and one in-memory database are shared by
        // every factory below, so all screens in a test see the same stored values.
        val prefs = UserPreferences(app)
        val retrofit = RetrofitFactory.createRetrofit(app, OkHttpClient(), "https://platform-api.service.example", null)
        // allowMainThreadQueries keeps Room from rejecting queries made on the main thread, which
        // is the thread Robolectric runs this test on.
        val database = Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).allowMainThreadQueries().build()
        // The four injectors cover the step fragments this flow reaches. The inject callback fills
        // the two fields StepTwoFragment needs. All of this is set before the activity is built
        // below.
        HiltTestHost.injectors = listOf(SelectGenderFragmentInjector::class.java, SelectSkinTypeInjector::class.java, StepTwoInjector::class.java, CropFragmentInjector::class.java)
        HiltTestHost.inject = { if (it is StepTwoFragment) { it.coreSharedPref = prefs; it.billingRepository = ProductRepository(app, prefs) } }
        // Each entry maps a view-model class to a lambda that builds a fresh instance.
        // StepTwoViewModel gets the full use-case chain over the Retrofit built above.
        HiltTestHost.viewModels = mapOf(
            SelectGenderViewModel::class.java to { SelectGenderViewModel(UserEventData(app)) },
            SelectSkinViewModel::class.java to { SelectSkinViewModel(UserEventData(app)) },
            FaceAnalysisViewModel::class.java to { FaceAnalysisViewModel() },
            StepTwoViewModel::class.java to {
                StepTwoViewModel(UserEventData(app), GalbeRioUseCase(GalbeRioApiHelperImpl(retrofit.create(GalbeRioApiService::class.java))),
                    prefs, RemoteConfigViewModel(), CosplayResultRepositoryImpl(database))
            },
            StepCropViewModel::class.java to { StepCropViewModel(UserEventData(app)) },
            FaceCropViewModel::class.java to { FaceCropViewModel(app) },
        )
        // setup() takes the activity through create, start and resume, so the host added next is
        // committed into a resumed activity.
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        host = NavHostFragment()
        // commitNow attaches the host synchronously, and marking it primary lets back presses
        // reach its NavController before the graph is set.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        // Replaces nav_main's own start destination with step_gender_nav. The bundle becomes the
        // start destination's arguments, and the test reads its path and flowType again at step
        // two.
        nav.setGraph(NavInflater(activity, nav.navigatorProvider).inflate(R.xml.nav_main).apply { setStartDestination(R.id.step_gender_nav) },
            bundleOf("path" to "aiAvatar", "collection" to null, "usage_state" to null, "flowType" to "gender_skin_sample"))
        // Lets the gender step's view be created before any test looks it up.
        idle()
    }

    /**
     * Returns the view of the fragment the host currently shows. requireView throws if that view
     * does not exist yet, which is why callers idle first.
     */
    private fun screen() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    @Test
    fun avatarPackStepsCarryTheChosenGenderAndSkinToStepTwo() {
        openGenderStep()
        val nav = host.navController
        // Row 1 of the gender list; the final assertion expects it to reach step two as "female".
        screen().findViewById<RecyclerView>(R.id.rwSelectGenderType).tap(1)
        // idle() after the click lets the navigation to the skin step finish before the
        // destination is checked.
        screen().findViewById<android.view.View>(R.id.continueBtn).performClick(); idle()
        assertEquals(R.id.fragment_select_skin, nav.currentDestination!!.id)

        // Row 4 of the skin list, expected to reach step two as "black skin".
        screen().findViewById<RecyclerView>(R.id.rwSelectSkinType).tap(4)
        screen().findViewById<android.view.View>(R.id.continueBtn).performClick(); idle()
        assertEquals(R.id.fragment_step_two, nav.currentDestination!!.id)
        // Step two's typed arguments come from its back-stack entry. genderType and skinType come
        // from the two taps, while path and flowType survive from the setGraph bundle two screens
        // earlier.
        val args = StepTwoFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals(listOf("female", "black skin", "aiAvatar", "gender_skin_sample"), listOf(args.genderType, args.skinType, args.path, args.flowType))
    }

    @Test
    fun stepTwoRequestThatThrowsEndsFailed() {
        // Started before the view model is built and sends its request.
        StubServer.start()
        // The same prefs instance goes to the view model, so the user id stored here is the one it
        // reads.
        val prefs = UserPreferences(app).apply { setMyUserId("user-1") }
        val retrofit = RetrofitFactory.createRetrofit(app, OkHttpClient(), "https://platform-api.service.example", null)
        // Built directly, without a fragment or host. This database is built without
        // allowMainThreadQueries.
        val viewModel = StepTwoViewModel(UserEventData(app), GalbeRioUseCase(GalbeRioApiHelperImpl(retrofit.create(GalbeRioApiService::class.java))),
            prefs, RemoteConfigViewModel(), CosplayResultRepositoryImpl(Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).build()))
        // A Flux request sent without the purchase it spends: the answer can't be handed on.
        viewModel.postGalbeRioConfHelper("app", "invoice-1", 1, "flux", "male", arrayListOf(), null)
        // Waits until status leaves IDLE. The assertion then requires the value at that moment to
        // be FAILED, so reaching any other non-IDLE state first fails the test.
        waitUntil { viewModel.status.value != WeeklyCheckStatus.IDLE }
        assertEquals(WeeklyCheckStatus.FAILED, viewModel.status.value)
    }

    @Test
    fun cropStepReturnsThePhotoCutTo16By9() {
        // Adds a one-face image named me under Selfies in the cache dir; the picture below points
        // at it as Selfies/me.png.
        TestMediaStore.install(app.cacheDir).addImage("Selfies", "me", faces = 1)
        openGenderStep()
        // The gender step fragment acts as the caller waiting for the crop result.
        val caller = host.childFragmentManager.primaryNavigationFragment!!
        var result: StepCropFragmentResultData? = null
        // Registered on the caller's parent manager under the same key that is later passed to the
        // crop step as requestKey, and bound to the caller's lifecycle. The bundle holds the
        // result under that key.
        caller.parentFragmentManager.setFragmentResultListener("BUNDLE_STEP_FACE_CROP", caller) { key, bundle ->
            result = bundle.getParcelable(key)
        }
        val photo = SelectedPicture(File(app.cacheDir, "Selfies/me.png").path, 200, 1, realPath = File(app.cacheDir, "Selfies/me.png").path)
        // Opens the crop screen on top of the gender step, passing the request key and the picture
        // wrapped in StepCropFragmentData.
        host.navController.navigate(R.id.fragment_step_crop, bundleOf("requestKey" to "BUNDLE_STEP_FACE_CROP", "selectedPicture" to StepCropFragmentData(photo))); idle()
        val crop = host.childFragmentManager.primaryNavigationFragment as StepCropFragment
        // A face result must exist before the crop controls are used.
        waitUntil { crop.faceCropViewModel.faceModifyResultLiveData.value != null }
        repeat(6) { TestMediaStore.idle() } // the view frames the face

        screen().findViewById<android.view.View>(R.id.leftLayout).performClick() // 16:9
        // Extra TestMediaStore rounds let the 16:9 frame be applied before the cut is confirmed.
        repeat(4) { TestMediaStore.idle() }
        screen().findViewById<android.view.View>(R.id.iconImage).performClick()
        // result is filled by the listener once the crop screen sets its fragment result.
        waitUntil { result != null }

        // The cast fails with ClassCastException for any result other than Success. The cut file
        // is then read back from realPath.
        val cut = BitmapFactory.decodeFile((result as StepCropFragmentResultData.Success).selectedPicture.realPath)
        // 16/9 is about 1.778. With a 0.05 tolerance, any ratio from about 1.728 to 1.828 passes;
        // for example, a 1600x900 cut gives exactly 1.778.
        assertEquals(16f / 9f, cut.width.toFloat() / cut.height, 0.05f)
        // Once it has answered, the crop screen is gone and the gender step is current again.
        assertEquals(R.id.fragment_select_gender, host.navController.currentDestination!!.id)
    }
}
