// Stand-in for ML Kit's Face (com.google.mlkit), which no registry serves: one detected face.
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Only the box is set; landmarks and eye probabilities are always null, and head angles 0.
 */
public class Face {
    private final Rect boundingBox;
    private final SparseArray<FaceLandmark> landmarks = new SparseArray<>();
    private Float leftEyeOpenProbability;
    private Float rightEyeOpenProbability;
    private float headEulerAngleX;
    private float headEulerAngleY;

    public Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() { return boundingBox; }

    public FaceLandmark getLandmark(int type) { return landmarks.get(type); }

    public Float getLeftEyeOpenProbability() { return leftEyeOpenProbability; }

    public Float getRightEyeOpenProbability() { return rightEyeOpenProbability; }

    public float getHeadEulerAngleX() { return headEulerAngleX; }

    public float getHeadEulerAngleY() { return headEulerAngleY; }
}
