/*
 * Shows a web page in a regular fragment, using the same WEB_VIEW_URL and TITLE arguments and the
 * same WebView setup as the dialog version, with the binding supplied through inflateBinding. Back
 * presses go to WebViewFragmentBackCallback, and the close button goes to FragmentClickListener
 * with code 0.
 */
package cosplay.ai.core.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import cosplay.ai.core.base.ui.BaseFragment
import cosplay.ai.core.base.ui.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.WebViewBinding

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment<WebViewBinding>()
{
    private val webViewModel: WebViewViewModel by viewModels()

    override val viewModel: WebViewViewModel get() = webViewModel

    override fun inflateBinding(): WebViewBinding = WebViewBinding.inflate(layoutInflater)

    private var url: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        url = requireArguments().getString("WEB_VIEW_URL").toString()
        val title = requireArguments().getString("TITLE").toString()
        binding?.titleView?.text = title
        // The title is set before the base onViewCreated runs, and the WebView is set up after it.
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // A plain WebViewClient makes links open inside this WebView instead of in an outside
            // app.
            it.webView.webViewClient = WebViewClient()
            it.webView.settings.domStorageEnabled = true
            it.webView.settings.loadsImagesAutomatically = true
            it.webView.settings.setSupportZoom(true)
            it.webView.loadUrl(url)
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, WebViewFragmentBackCallback(this))
        binding?.closeButton?.setOnClickListener(FragmentClickListener(this, 0))
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
