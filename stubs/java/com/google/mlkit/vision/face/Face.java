/*
 * Stand-in for ML Kit's Face (com.google.mlkit:face-detection is not served): only the bounding box
 * that the app reads. See FaceDetector for how faces are found.
 */
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
