package utils

import android.content.Context
import android.widget.Toast

/** A short toast with a string resource; nothing shows without a context. */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context?, resId: Int) {
        context?.let { Toast.makeText(it, resId, Toast.LENGTH_SHORT).show() }
    }
}

fun Context.showToast(resId: Int) = ToastUtils.showToast(this, resId)
