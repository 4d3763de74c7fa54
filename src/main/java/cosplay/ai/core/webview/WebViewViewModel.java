/*
 * A BaseViewModel with no state of its own, created through an injectable no-argument constructor.
 */
package cosplay.ai.core.webview;

import javax.inject.Inject;

import cosplay.ai.core.base.ui.BaseViewModel;

public final class WebViewViewModel extends BaseViewModel {
    @Inject
    public WebViewViewModel() {
    }
}
