/*
 * Network contract for sending feedback, written as a Kotlin suspend function. The trailing
 * Continuation receives a NetworkResponse<Unit>, and the Object return value is either that result
 * or the coroutine suspension marker.
 */
package cosplay.ai.settings.network;

import cosplay.ai.core.base.network.NetworkResponse;
import cosplay.ai.settings.data.model.feedback.FeedbackRequestModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ApiHelper {
    Object submitFeedback(
            @NotNull
            String text,
            @NotNull
            FeedbackRequestModel requestModel,
            @NotNull
            Continuation<? super NetworkResponse<Unit>> continuation
    );
}
