package cosplay.ai.core.webview;

/**
 * Single no-argument hook that Hilt_WebViewFragment calls once after casting its component.
 */
public interface WebViewInjector {
    void inject();
}
