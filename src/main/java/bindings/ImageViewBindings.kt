/*
 * Lets layouts set an AppCompatImageView's drawable through a loadVector attribute, ignoring a
 * resource id of zero.
 */
package bindings

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

object ImageViewBindings {
    @BindingAdapter("loadVector")
    @JvmStatic
    fun bindLoadVector(imageView: AppCompatImageView, resourceId: Int) {
        if (resourceId != 0) {
            imageView.setImageResource(resourceId)
        }
    }
}
