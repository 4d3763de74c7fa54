package app.ids

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import cosplay.ai.art.generator.R
import cosplay.ai.home.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    @Test
    fun tableIdsAreTheResourceIds() {
        val res = ApplicationProvider.getApplicationContext<Context>().resources
        assertEquals(R.id.container, ViewIds.container)
        assertEquals("container", res.getResourceEntryName(ViewIds.container))
        // a value set in a static block, and one from another table
        assertEquals(R.drawable.paywall_avatar, DrawableIds.paywall_avatar)
        assertNotNull(res.getDrawable(DrawableIds.paywall_avatar, null))
        assertEquals(R.string.add_to_whatsapp, app.resources6.StringResources.add_to_whatsapp)
        assertEquals("Add to whatsapp", res.getString(app.resources6.StringResources.add_to_whatsapp))
        assertEquals(R.raw.welcomevideo, ResourceIds.welcomevideo)
        res.openRawResource(ResourceIds.welcomevideo).use { assertEquals(0, it.read()) }
    }
}
