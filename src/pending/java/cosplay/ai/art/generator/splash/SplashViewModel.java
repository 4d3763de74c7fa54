package cosplay.ai.art.generator.splash;

import javax.inject.Inject;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.s1_2;

import org.jetbrains.annotations.NotNull;

import cosplay.ai.core.base.ui.BaseViewModel;

/**
 * View model for the splash screen; its UI state starts as Loading.
 */
public final class SplashViewModel extends BaseViewModel {
    @NotNull
    public final StateFlowImpl<SplashUiState> uiState;

    @Inject
    public SplashViewModel() {
        // Initial state is Loading.
        this.uiState = s1_2.a(SplashUiState.Loading.INSTANCE);
    }
}
