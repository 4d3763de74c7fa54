/*
 * Drives OnboardingSurveyFragment through its four pages inside a FragmentActivity: it continues
 * from the welcome page, picks a gender and two interests, then skips the last page. The result
 * must come back through the fragment result listener under the request key passed in the
 * arguments. The answers must then be stored in SurveyLibDataSource, with app usage allowed.
 * settle runs the looper after each step so page changes and posted work finish before the next
 * assertion.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.elvalia.surveylibnew.newsurvey.onboarding.model.OnboardingSurveyFragmentData
import com.elvalia.surveylibnew.newsurvey.surveylib.data.SurveyLibDataSource
import fragment.pager.FragmentListAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import surveylib.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingSurveyFragmentTest {

    /**
     * Splits the time into 20 steps of millis / 20 + 1 ms: 1000 gives 51 ms steps (1020 ms), 100
     * gives 6 ms (120 ms), and 3000 gives 151 ms (3020 ms). The 10 ms real sleeps give background
     * threads time to post their work.
     */
    private fun settle(millis: Long = 1000) {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 20 + 1))
            Thread.sleep(10)
        }
    }

    private fun Fragment.tap(id: Int) {
        requireView().findViewById<View>(id).performClick()
        settle()
    }

    /**
     * The item must already be laid out, or the !! throws.
     */
    private fun Fragment.pick(position: Int) {
        requireView().findViewById<RecyclerView>(R.id.questionList)
            .findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(100)
    }

    @Test
    fun answeringTheSurveyAndSkippingItsLastStepStoresTheAnswersAndHandsOnTheResult() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        EventBox.eventSender = EventSenderImpl(
            context, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: OnboardingSurveyFragmentData? = null
        // The listener key equals the request key placed in the fragment's arguments, so the
        // result must come back under the key it was given.
        activity.supportFragmentManager.setFragmentResultListener("INTERNAL_REQUEST_KEY_DEFAULT_ONBOARDING", activity) { _, bundle ->
            result = BundleCompat.getParcelable(bundle, "ONBOARDING_SURVEY_PAYWALL_RESULT_ARG", OnboardingSurveyFragmentData::class.java)
        }
        val survey = OnboardingSurveyFragment().apply {
            arguments = bundleOf("ONBOARDING_SURVEY_PAYWALL_RESULT_REQUEST" to OnboardingSurveyFragmentData("INTERNAL_REQUEST_KEY_DEFAULT_ONBOARDING"))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, survey).commitNow()
        settle()
        val pager = survey.requireView().findViewById<ViewPager2>(R.id.pager)
        // Reads the adapter's page fragments directly, so taps go to each page's own view.
        val pages = (pager.adapter as FragmentListAdapter).fragments
        assertEquals("welcome page and the three bundled questions", 4, pages.size)

        pages[0].tap(R.id.btnContinue)
        assertEquals(1, pager.currentItem)
        pages[1].pick(0) // gender: female
        pages[1].tap(R.id.btnContinue)
        assertEquals(2, pager.currentItem)
        pages[2].pick(0) // interests: avatars and photo effects
        pages[2].pick(1)
        pages[2].tap(R.id.btnContinue)
        // The last page is skipped rather than answered; the longer settle lets the answers be
        // saved and the result sent.
        pages[3].tap(R.id.skip)
        settle(3000)

        assertEquals("INTERNAL_REQUEST_KEY_DEFAULT_ONBOARDING", result?.requestKey)
        val dataSource = SurveyLibDataSource.getOrCreate(context)
        val stored = runBlocking { dataSource.getSurveySelectionData() }.surveySelectionData.toMap()
        assertEquals("female", stored["userGender"])
        assertEquals("avatars_effects", stored["userInterest"])
        assertTrue(runBlocking { dataSource.allowAppUsage().first() })
    }
}
