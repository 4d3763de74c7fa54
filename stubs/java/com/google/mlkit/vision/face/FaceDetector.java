/*
 * Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection is not served). It is no face
 * detector: it counts solid skin-tone blobs in the bitmap of the InputImage. A pixel is skin-tone when
 * r > 95, g > 40, b > 20, r - g > 15 and r - b > 15; every 4-connected region of such pixels (on a grid
 * of about 100 x 100 samples) whose bounding box is at least minFaceSize of the image width wide is one
 * face, with that box as its bounding box. Results come back through a completed Task, whose listeners
 * run on the main thread as ML Kit's do.
 */
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null || bitmap.isRecycled()) {
            return Tasks.forException(new IllegalArgumentException("no bitmap in the input image"));
        }
        return Tasks.forResult(findFaces(bitmap));
    }

    public void close() {
    }

    private List<Face> findFaces(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int step = Math.max(1, Math.min(width, height) / 100);
        int cols = width / step, rows = height / step;
        boolean[] skin = new boolean[cols * rows];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                int c = bitmap.getPixel(x * step, y * step);
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                skin[y * cols + x] = r > 95 && g > 40 && b > 20 && r - g > 15 && r - b > 15;
            }
        }
        List<Face> faces = new ArrayList<>();
        int[] stack = new int[cols * rows];
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start]) continue;
            int left = cols, top = rows, right = -1, bottom = -1, size = 0;
            skin[start] = false;
            stack[size++] = start;
            while (size > 0) {
                int i = stack[--size], x = i % cols, y = i / cols;
                left = Math.min(left, x); right = Math.max(right, x);
                top = Math.min(top, y); bottom = Math.max(bottom, y);
                if (x > 0 && skin[i - 1]) { skin[i - 1] = false; stack[size++] = i - 1; }
                if (x < cols - 1 && skin[i + 1]) { skin[i + 1] = false; stack[size++] = i + 1; }
                if (y > 0 && skin[i - cols]) { skin[i - cols] = false; stack[size++] = i - cols; }
                if (y < rows - 1 && skin[i + cols]) { skin[i + cols] = false; stack[size++] = i + cols; }
            }
            Rect box = new Rect(left * step, top * step, (right + 1) * step, (bottom + 1) * step);
            if (box.width() >= options.minFaceSize * width) {
                faces.add(new Face(box));
            }
        }
        return faces;
    }
}
