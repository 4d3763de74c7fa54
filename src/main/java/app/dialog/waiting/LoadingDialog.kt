/*
 * Builds a full-screen BlockingDialog showing the dialog_we_are_creating layout, which the user
 * cannot dismiss. Callers show and dismiss it through the dialog field. Construction fails with an
 * exception if the layout lacks a required view or its root is not a ConstraintLayout.
 */
package app.dialog.waiting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import app.ids.ViewIds as SurveyIds
import cosplay.ai.art.generator.R
import survey.ui.binding.EmptyStepBinding

class LoadingDialog(context: FragmentActivity) {

    val dialog: BlockingDialog = BlockingDialog(context)

    init {
        // A window feature must be requested before setContentView; requesting it afterwards
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layoutInflater: LayoutInflater = LayoutInflater.from(dialog.context)
        val rootView = layoutInflater.inflate(R.layout.dialog_we_are_creating, null, false)

        // The layout must contain these views; the first missing one is reported
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        requireChild<LottieAnimationView>(SurveyIds.bgGif)
        requireChild<Guideline>(SurveyIds.guidelineHalf)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val layout = rootView as ConstraintLayout
        EmptyStepBinding(layout)

        dialog.setContentView(layout)
        // Together with BlockingDialog's back-key handling, neither touches outside nor the back
        // key close the dialog. Only code can dismiss it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }
}
