/*
 * Declares coroutine-style remote calls on a face swap result, each keyed by an id and a type.
 * Fetching a result yields a NetworkResponse of Unit, so it reports only success or failure and
 * carries no body. Saving or reporting a result also sends a key and value pair and returns
 * GenericResponseData.
 */
package cosplay.ai.aiavatars.common.remote.faceswapresult;

import cosplay.ai.aiavatars.common.data.model.result.response.GenericResponseData;
import cosplay.ai.core.base.network.NetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface GalbeRioResultApiHelper {
    Object getGalbeRioResult(
            @NotNull String id,
            @NotNull String type,
            @NotNull Continuation<? super NetworkResponse<Unit>> continuation
    );

    Object saveResult(
            @NotNull String id,
            @NotNull String type,
            @NotNull String key,
            @NotNull String value,
            @NotNull Continuation<? super NetworkResponse<GenericResponseData>> continuation
    );

    Object reportResult(
            @NotNull String id,
            @NotNull String type,
            @NotNull String key,
            @NotNull String value,
            @NotNull Continuation<? super NetworkResponse<GenericResponseData>> continuation
    );
}
