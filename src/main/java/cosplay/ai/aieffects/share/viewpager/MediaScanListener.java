/*
 * Callback that MediaScannerConnection runs when a file scan completes. It reads
 * VideoFragment.placeholderCode and formats the uri, but keeps neither, so no state changes.
 */
package cosplay.ai.aieffects.share.viewpager;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.Objects;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        int i = VideoFragment.placeholderCode;
        Objects.toString(uri);
    }
}
