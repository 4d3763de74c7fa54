/*
 * Implements MediaScannerConnection's scan-completed callback, which the platform calls with the
 * scanned path and its resulting Uri.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.Objects;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Objects.toString(uri);
    }
}
