/*
 * Finds the page's views by id once, when the binding is built, so callers read fields instead of
 * searching the tree. inflate creates the layout with no parent and wraps it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import cosplay.ai.art.generator.R

/** Hand-written view binding of the in-app web page (title bar with back button over the web view). */
class WebViewBinding(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws when an id is absent from the layout, so a missing view fails here,
     * at construction, rather than on first use.
     */
    val topBar: View = ViewCompat.requireViewById(rootView, R.id.topBar)
    val backButton: ImageView = ViewCompat.requireViewById(rootView, R.id.backButton)
    val titleView: TextView = ViewCompat.requireViewById(rootView, R.id.titleView)
    val webView: WebView = ViewCompat.requireViewById(rootView, R.id.web_view)
    val dummyView: View = ViewCompat.requireViewById(rootView, R.id.dummyView)
    val closeButton: ImageView = ViewCompat.requireViewById(rootView, R.id.closeButton)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WebViewBinding =
            WebViewBinding(inflater.inflate(R.layout.fragment_web_view, null, false))
    }
}
