package carousel.adapter

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cosplay.ai.art.generator.R
import cosplay.ai.uimodule.carouselimages.Image
import cosplay.ai.uimodule.carouselimages.OverlayableImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CarouselImageAdapterTest {
    @Test
    fun aCardIsSizedToItsSlotShowsBothSharesAndHandsItsImageToCreateVideo() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)
        val image = Image("", 500, 1000, false, false, listOf(0.25, 0.75), null, null)
        val created = mutableListOf<Image>()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = CarouselImageAdapter(arrayListOf(image), false, true) { created += it }
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 1000)
        }
        val card = list.getChildAt(0) as OverlayableImageView
        // the slot is 910 x 1000; an image narrower than that is fitted to the full height
        assertEquals(500 to 1000, card.layoutParams.width to card.layoutParams.height)
        assertEquals("%25 %75", "${card.findViewById<TextView>(R.id.percentageLeft).text} ${card.findViewById<TextView>(R.id.percentageRight).text}")
        // the first share 0.25 puts the split at 0.2 + 0.25 * 0.6
        assertEquals(0.35f, (card.findViewById<Guideline>(R.id.glHalf).layoutParams as ConstraintLayout.LayoutParams).guidePercent, 1e-4f)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.percentageShowCl).visibility)
        card.findViewById<View>(R.id.createVideo).performClick()
        assertEquals(listOf(image), created)
    }
}
