/*
 * Shows a web page full-screen inside a dialog, with the URL and title read from the WEB_VIEW_URL
 * and TITLE strings in its arguments. onCreateView inflates WebViewBinding and stores it in the
 * base binding, which onViewCreated then uses to set the title, configure the WebView and wire
 * the close button. Back presses go to WebViewDialogBackCallback and the close button to
 * WebViewDialogClickListener, and both receive this fragment.
 */
package cosplay.ai.core.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.activity.ComponentDialog
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import cosplay.ai.core.base.ui.BaseDialogFragment
import cosplay.ai.core.base.ui.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.WebViewBinding
import resources.R

@AndroidEntryPoint
class WebViewDialogFragment : Hilt_WebViewDialogFragment<WebViewBinding>()
{
    private val webViewModel: WebViewViewModel by viewModels()

    override val viewModel: BaseViewModel get() = webViewModel

    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun createBinding(): WebViewBinding = WebViewBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webViewBinding = WebViewBinding.inflate(inflater)
        binding = webViewBinding
        return webViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if no bundle was set. A missing key becomes the text "null"
        // through toString, and that text is then loaded as the URL.
        url = requireArguments().getString("WEB_VIEW_URL").toString()
        val title = requireArguments().getString("TITLE").toString()
        binding?.titleView?.text = title
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.webView.webViewClient = WebViewClient()
            it.webView.settings.domStorageEnabled = true
            it.webView.settings.loadsImagesAutomatically = true
            it.webView.settings.setSupportZoom(true)
            it.webView.loadUrl(url)
        }
        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed.
        val backDispatcher = (dialog as? ComponentDialog)?.onBackPressedDispatcher ?: requireActivity().onBackPressedDispatcher
        backDispatcher.addCallback(viewLifecycleOwner, WebViewDialogBackCallback(this))
        binding?.closeButton?.setOnClickListener(WebViewDialogClickListener(this))
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
