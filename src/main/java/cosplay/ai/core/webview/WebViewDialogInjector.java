package cosplay.ai.core.webview;

/**
 * Single no-argument hook that Hilt_WebViewDialogFragment calls once after casting its component.
 */
public interface WebViewDialogInjector {
    void inject();
}
