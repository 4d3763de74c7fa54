/*
 * Data binding of the dialogslib_rate layout: the views its Impl binds and the one variable, the
 * star state (variable id 1).
 */
package rate.binding

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.elvalia.dialogslib.rate.noreward.RateStarViewState

abstract class DialogslibRateBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    val button: AppCompatButton,
    val emojiView: AppCompatImageView,
    val star1View: AppCompatImageView,
    val star2View: AppCompatImageView,
    val star3View: AppCompatImageView,
    val star4View: AppCompatImageView,
    val star5View: AppCompatImageView,
    val infoTextView: AppCompatTextView
) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    var rateItem: RateStarViewState? = null

    abstract fun setRateItem(viewState: RateStarViewState?)
}
