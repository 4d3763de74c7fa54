/*
 * Checks that the id tables ViewIds, DrawableIds, StringResources and ResourceIds hold the same
 * ints as the generated R class, and that each id resolves to a real resource. It then inflates
 * every layout file in the project's own res/layout folder under AppTheme and collects any that
 * fail.
 */
package app.ids

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import cosplay.ai.art.generator.splash.SplashFragmentInjector
import cosplay.ai.home.HomeFragmentInjector
import dagger.hilt.android.internal.lifecycle.HiltTestActivity
import dagger.hilt.android.internal.lifecycle.HiltTestHost
import dagger.hilt.android.internal.lifecycle.HiltTestApplication
import cosplay.ai.art.generator.R
import cosplay.ai.home.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    @Test
    fun tableIdsAreTheResourceIds() {
        val res = ApplicationProvider.getApplicationContext<Context>().resources
        assertEquals(R.id.container, ViewIds.container)
        // Equal ints alone could still be the wrong entry, so getResourceEntryName also checks
        // that the id maps to an entry named container.
        assertEquals("container", res.getResourceEntryName(ViewIds.container))
        // a value set in a static block, and one from another table
        assertEquals(R.drawable.paywall_avatar, DrawableIds.paywall_avatar)
        assertNotNull(res.getDrawable(DrawableIds.paywall_avatar, null))
        assertEquals(R.string.add_to_whatsapp, app.resources6.StringResources.add_to_whatsapp)
        assertEquals("Add to whatsapp", res.getString(app.resources6.StringResources.add_to_whatsapp))
        assertEquals(R.raw.welcomevideo, ResourceIds.welcomevideo)
        // The raw resource must open and its first byte must be 0. use closes the stream even if
        // the assertion throws.
        res.openRawResource(ResourceIds.welcomevideo).use { assertEquals(0, it.read()) }
    }

    @Test
    @Config(application = HiltTestApplication::class)
    fun everyLayoutInflatesInTheAppTheme() {
        // an activity's context, for the layouts that host the nav graphs' (Hilt) fragments
        HiltTestHost.injectors = listOf(SplashFragmentInjector::class.java, HomeFragmentInjector::class.java)
        // The Hilt test activity is only created, not started. ContextThemeWrapper lays AppTheme
        // over it so that theme attributes referenced by the layouts can resolve.
        val context = ContextThemeWrapper(Robolectric.buildActivity(HiltTestActivity::class.java).create().get(), R.style.AppTheme)
        // the layouts the project wrote (src/main/res/layout), not the libraries' own
        val failed = File("src/main/res/layout").list()!!.map { it.substringBefore('.') }.sorted().mapNotNull { name ->
            runCatching { LayoutInflater.from(context).inflate(R.layout::class.java.getField(name).getInt(null), FrameLayout(context), true) }
                .exceptionOrNull()?.let { "$name: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        // failed has one "name: root cause" line per layout whose field lookup or inflation threw;
        // the root cause is the last throwable in the cause chain. Comparing the joined list with
        // an empty string makes the failure message list every broken layout at once.
        assertEquals("", failed.joinToString("\n"))
    }
}
