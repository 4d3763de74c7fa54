/*
 * Holds the splash screen state in a MutableStateFlow that starts at Loading; the flow is public
 * and mutable, so any code holding the view model can change it.
 */
package cosplay.ai.art.generator.splash;

import javax.inject.Inject;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

import cosplay.ai.core.base.ui.BaseViewModel;

public final class SplashViewModel extends BaseViewModel {
    @NotNull
    public final MutableStateFlow<SplashUiState> uiState;

    @Inject
    public SplashViewModel() {
        this.uiState = StateFlowKt.MutableStateFlow(SplashUiState.Loading.INSTANCE);
    }
}
