/*
 * A single Robolectric test. It builds an activity with a RecyclerView and gives it a four-item
 * list. It then runs pending main-thread work and forces a measure and layout, so every row is
 * created and bound before the checks read views and click the promoted block's button.
 */
package resultadapter

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioPromotion
import cosplay.ai.aiavatars.result.resultlist.adapter.ItemData
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultDownloadAllData
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultPromotedData
import cosplay.ai.aiavatars.result.resultlist.adapter.SectionDataWithoutSpace
import cosplay.ai.art.generator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pack whose prompt promotes another collection: its title row and block show, and its button hands the promotion on. */
@RunWith(RobolectricTestRunner::class)
class ResultListAdapterTest {
    @Test
    fun promotedBlockShowsAndHandsItsDataOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicked = ArrayList<Any>()
        val section = SectionDataWithoutSpace("0", "stickers")
        val images = arrayListOf(ItemData("0", "stickers", null, "https://cdn.example/a.png", 0, true))
        val promoted = ResultPromotedData("9999999999", section, images, GalbeRioPromotion("sticker_pack"))
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // The RecyclerView is 3000 px tall, so all four rows fit and are laid out.
        activity.setContentView(FrameLayout(activity).apply { addView(rv, 1000, 3000) })
        rv.adapter = ResultListAdapter { clicked.add(it) }.apply { submitList(listOf(ResultDownloadAllData("999999999"), section, images[0], promoted)) }
        shadowOf(Looper.getMainLooper()).idle()
        // Raw ints used as measure specs have zero mode bits, so they are UNSPECIFIED with sizes
        // 1000 and 3000.
        rv.measure(1000, 3000); rv.layout(0, 0, 1000, 3000)

        // One child per submitted item: download-all, section, image, promoted block.
        assertEquals(4, rv.childCount)
        // The section row is a bare TextView that shows the section title.
        assertEquals("stickers", (rv.getChildAt(1) as TextView).text.toString())
        rv.getChildAt(3).findViewById<TextView>(R.id.tvButton).performClick()
        // The click callback receives the ResultPromotedData item itself.
        assertEquals(listOf<Any>(promoted), clicked)
    }
}
