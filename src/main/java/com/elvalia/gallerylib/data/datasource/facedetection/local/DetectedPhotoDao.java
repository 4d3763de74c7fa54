/*
 * Declares suspend-style access to detected photos: counting and finding by path, plus insert,
 * each taking a Continuation and returning either its result or a suspension marker.
 */
package com.elvalia.gallerylib.data.datasource.facedetection.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface DetectedPhotoDao {
    Object countByPath(@NotNull String path, @NotNull Continuation<? super Integer> continuation);

    Object findByPath(@NotNull String path, @NotNull Continuation<? super FaceDetectionDaoItem> continuation);

    Object insert(@NotNull FaceDetectionDaoItem faceDetectionDaoItem, @NotNull Continuation<? super Unit> continuation);
}
