/*
 * Declares the remote calls for face swapping in coroutine form. One asks for an upload URL and
 * the other creates a swap task for a given id. Both send a GalbeRioRequestBody and deliver a
 * NetworkResponse holding UploadUrlDataResponse through the trailing Continuation.
 */
package cosplay.ai.aiavatars.common.remote.galberio;

import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioRequestBody;
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlDataResponse;
import cosplay.ai.core.base.network.NetworkResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface GalbeRioApiHelper {
    Object requestUploadUrl(
            @NotNull GalbeRioRequestBody galbeRioRequestBody,
            @NotNull Continuation<? super NetworkResponse<UploadUrlDataResponse>> continuation
    );

    Object createGalbeRioTask(
            String id,
            @NotNull GalbeRioRequestBody galbeRioRequestBody,
            @NotNull Continuation<? super NetworkResponse<UploadUrlDataResponse>> continuation
    );
}
