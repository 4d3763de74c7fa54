/*
 * Opens the two bottom-sheet selectors on a plain AppCompatActivity and picks a row in each. Each
 * sheet is configured and shown, and the main looper is idled so the sheet is up. It is then
 * fetched through ShadowDialog.getLatestDialog(). rowOf lays the sheet's list out so that row
 * holders exist to be tapped. The test then checks what the result listener received and that the
 * sheet has closed.
 */
package cosplay.ai.uimodule

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.resources6.SwitchIds
import cosplay.ai.art.generator.R
import cosplay.ai.uimodule.bottomsheet.BottomSheetSelectorData
import cosplay.ai.uimodule.bottomsheet.BottomSheetSelectorDialog
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorData
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BottomSheetSelectorTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun rowOf(list: RecyclerView, position: Int): View {
        // Width is exactly 1080; a spec of 0 is UNSPECIFIED height. After this layout the adapter
        // has bound rows, so the holder lookup is non-null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun chosenOptionComesBackAndTheSheetCloses() {
        var chosen: Any? = null
        BottomSheetSelectorDialog(activity).configure {
            items = listOf(
                BottomSheetSelectorData("0", null, null, "Show details", null),
                BottomSheetSelectorData("1", null, null, "Delete", "item-7")
            )
            // The listener receives the whole chosen BottomSheetSelectorData, so its data field,
            // "item-7" for the second row, comes back.
            resultListener = { chosen = it }
        }
        shadowOf(activity.mainLooper).idle()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(SwitchIds.list_view)
        val row = rowOf(list, 1)
        assertEquals("Delete", row.findViewById<TextView>(SwitchIds.textViewRow).text)
        row.performClick()
        assertEquals("item-7", (chosen as BottomSheetSelectorData).data)
        assertFalse(sheet.isShowing)

        // The profile sheet hands back the row picked last, once its confirm text is tapped.
        var profile: BottomSheetProfileSelectorData? = null
        BottomSheetProfileSelectorDialog(activity).configure {
            show({ profile = it }, listOf(
                BottomSheetProfileSelectorData("a", text = "New profile"),
                BottomSheetProfileSelectorData("b", text = "Anna", modelId = "m-1")
            ))
        }
        shadowOf(activity.mainLooper).idle()
        val profileSheet = ShadowDialog.getLatestDialog()
        // Tapping a row only selects it; the profile is handed back when the title text is tapped
        // next.
        rowOf(profileSheet.findViewById(R.id.recyclerView), 1).performClick()
        profileSheet.findViewById<View>(R.id.titleText).performClick()
        assertEquals("m-1", profile!!.modelId)
        assertFalse(profileSheet.isShowing)
    }
}
