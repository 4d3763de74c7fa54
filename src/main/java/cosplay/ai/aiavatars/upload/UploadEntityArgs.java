/*
 * Reads the UploadUiModel stored under "entity", giving null if absent; the Object result needs a
 * cast.
 */
package cosplay.ai.aiavatars.upload;

import android.os.Bundle;

import cosplay.ai.aiavatars.model.UploadUiModel;

public final class UploadEntityArgs {
    public static Object getUploadEntity(Bundle bundle) {
        return bundle.getParcelable("entity", UploadUiModel.class);
    }
}
