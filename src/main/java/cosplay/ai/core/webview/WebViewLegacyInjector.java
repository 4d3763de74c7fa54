package cosplay.ai.core.webview;

/**
 * Single no-argument hook that Hilt_WebViewFragmentLegacy calls once after casting its component.
 */
public interface WebViewLegacyInjector {
    void inject();
}
