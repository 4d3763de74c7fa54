/*
 * Loads a bitmap thumbnail of a content URI at the requested size through
 * ContentResolver.loadThumbnail with no cancellation signal, letting IOException propagate.
 */
package com.elvalia.gallerylib.data.datasource.facedetection.mlkit;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import java.io.IOException;

public final class ThumbnailLoader {
    public static Bitmap loadThumbnail(ContentResolver resolver, Uri uri, Size size) throws IOException {
        return resolver.loadThumbnail(uri, size, null);
    }
}
