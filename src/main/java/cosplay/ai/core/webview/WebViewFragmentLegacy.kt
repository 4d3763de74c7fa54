/*
 * Shows a titled page in an embedded WebView, with its address and title read from the
 * WEB_VIEW_URL and TITLE arguments. The nullable binding is shared with WebViewInsetsListener and
 * WebViewFragmentLegacyBackCallback. That callback steps back through the page history and pops
 * this fragment only once no history remains.
 */
package cosplay.ai.core.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.WebViewBinding

@AndroidEntryPoint
class WebViewFragmentLegacy : Hilt_WebViewFragmentLegacy() {

    /**
     * Non-null only between onCreateView and onDestroyView; the back callback returns early while
     * it is null.
     */
    var binding: WebViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = WebViewBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    var url: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                view,
                WebViewInsetsListener(it)
            )
        }
        val args = requireArguments()
        // requireArguments throws if the fragment has no arguments, and an absent key becomes the
        // text null through the string template.
        url = "${args.getString("WEB_VIEW_URL")}"
        val title = "${args.getString("TITLE")}"
        binding?.titleView?.text = title

        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            webView.webViewClient = WebViewClient()
            webView.settings.apply {
                domStorageEnabled = true
                loadsImagesAutomatically = true
                setSupportZoom(true)
            }
            webView.loadUrl(url)
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            WebViewFragmentLegacyBackCallback(this)
        )
        // The back button does what system back does here (the web-view branch of the shared
        // back-click listener).
        binding?.backButton?.setOnClickListener { WebViewFragmentLegacyBackCallback(this).handleOnBackPressed() }

    }

}
