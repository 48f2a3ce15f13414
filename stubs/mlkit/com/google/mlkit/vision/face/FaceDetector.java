// Stand-in for ML Kit's face detector (com.google.mlkit), which no registry serves. The face model
// can't be had here: every detection fails ("not available"), through a play-services Task.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public class FaceDetector implements Closeable {
    private boolean closed;

    FaceDetector(FaceDetectorOptions options) {}

    public Task<List<Face>> process(InputImage image) {
        String why = closed ? "the detector is closed" : "face detection is not available";
        return Tasks.forException(new IllegalStateException(why));
    }

    @Override
    public void close() { closed = true; }
}
