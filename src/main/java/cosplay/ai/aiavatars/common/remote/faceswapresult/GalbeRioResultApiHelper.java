/*
 * Declares the coroutine-style remote calls on an image-process job, keyed by its correlation id
 * and operation type. The two getters fetch the job state (the collection one is used for
 * face-swap-image); cancel reports only success or failure and carries no body.
 */
package cosplay.ai.aiavatars.common.remote.faceswapresult;

import cosplay.ai.aiavatars.common.data.model.result.response.GenericResponseData;
import cosplay.ai.core.base.network.NetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface GalbeRioResultApiHelper {
    Object getGalbeRioCollectionResult(
            @NotNull String appId,
            @NotNull String appPlatform,
            @NotNull String correlationId,
            @NotNull String operationType,
            @NotNull Continuation<? super NetworkResponse<GenericResponseData>> continuation
    );

    Object getGalbeRioResult(
            @NotNull String appId,
            @NotNull String appPlatform,
            @NotNull String correlationId,
            @NotNull String operationType,
            @NotNull Continuation<? super NetworkResponse<GenericResponseData>> continuation
    );

    Object cancel(
            @NotNull String correlationId,
            @NotNull String operationType,
            @NotNull Continuation<? super NetworkResponse<Unit>> continuation
    );
}
