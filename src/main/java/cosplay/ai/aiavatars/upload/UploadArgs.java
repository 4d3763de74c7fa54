/*
 * Reads the UploadBaseArg stored under "upload_args", giving null when the key is absent; callers
 * receive an Object and must cast it.
 */
package cosplay.ai.aiavatars.upload;

import android.os.Bundle;

import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg;

public final class UploadArgs {
    public static Object getUploadArgs(Bundle bundle) {
        return bundle.getParcelable("upload_args", UploadBaseArg.class);
    }
}
