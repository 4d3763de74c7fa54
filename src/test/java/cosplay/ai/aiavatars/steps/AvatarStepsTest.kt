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
import cosplay.ai.aiavatars.steps.selectgender.SelectGenderFragmentInjector
import cosplay.ai.aiavatars.steps.selectgender.SelectGenderViewModel
import cosplay.ai.aiavatars.steps.selectskin.SelectSkinTypeInjector
import cosplay.ai.aiavatars.steps.selectskin.SelectSkinViewModel
import cosplay.ai.aiavatars.steps.steptwo.StepTwoFragment
import cosplay.ai.aiavatars.steps.steptwo.StepTwoFragmentArgs
import cosplay.ai.aiavatars.steps.steptwo.StepTwoInjector
import cosplay.ai.aiavatars.steps.steptwo.StepTwoViewModel
import cosplay.ai.core.event.UserEventData
import cosplay.ai.facecrop.FaceAnalysisViewModel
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
class AvatarStepsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    /** Taps the row at [position]: its clickable view. */
    private fun RecyclerView.tap(position: Int) {
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.let { row -> (row as? android.view.ViewGroup)?.getChildAt(0)?.takeIf { it.hasOnClickListeners() } ?: row }.performClick()
        idle()
    }

    @Test
    fun avatarPackStepsCarryTheChosenGenderAndSkinToStepTwo() {
        // The app's start gives EventBox its sender; the steps' events go through it.
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        val prefs = UserPreferences(app)
        val retrofit = RetrofitFactory.createRetrofit(app, OkHttpClient(), "https://platform-api.service.example", null)
        val database = Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).allowMainThreadQueries().build()
        HiltTestHost.injectors = listOf(SelectGenderFragmentInjector::class.java, SelectSkinTypeInjector::class.java, StepTwoInjector::class.java)
        HiltTestHost.inject = { if (it is StepTwoFragment) { it.coreSharedPref = prefs; it.billingRepository = ProductRepository(app, prefs) } }
        HiltTestHost.viewModels = mapOf(
            SelectGenderViewModel::class.java to { SelectGenderViewModel(UserEventData(app)) },
            SelectSkinViewModel::class.java to { SelectSkinViewModel(UserEventData(app)) },
            FaceAnalysisViewModel::class.java to { FaceAnalysisViewModel() },
            StepTwoViewModel::class.java to {
                StepTwoViewModel(UserEventData(app), GalbeRioUseCase(GalbeRioApiHelperImpl(retrofit.create(GalbeRioApiService::class.java))),
                    prefs, RemoteConfigViewModel(), CosplayResultRepositoryImpl(database))
            },
        )
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        // Home opens the gender step of the avatar pack (gender, skin, then the selfie examples).
        nav.setGraph(NavInflater(activity, nav.navigatorProvider).inflate(R.xml.nav_main).apply { setStartDestination(R.id.step_gender_nav) },
            bundleOf("path" to "aiAvatar", "collection" to null, "usage_state" to null, "flowType" to "gender_skin_sample"))
        idle()

        fun screen() = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        screen().findViewById<RecyclerView>(R.id.rwSelectGenderType).tap(1)
        screen().findViewById<android.view.View>(R.id.continueBtn).performClick(); idle()
        assertEquals(R.id.fragment_select_skin, nav.currentDestination!!.id)

        screen().findViewById<RecyclerView>(R.id.rwSelectSkinType).tap(4)
        screen().findViewById<android.view.View>(R.id.continueBtn).performClick(); idle()
        assertEquals(R.id.fragment_step_two, nav.currentDestination!!.id)
        val args = StepTwoFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals(listOf("female", "black skin", "aiAvatar", "gender_skin_sample"), listOf(args.genderType, args.skinType, args.path, args.flowType))
    }
}
