// Stand-in for ML Kit's FaceLandmark (com.google.mlkit), which no registry serves.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

/**
 * Pairs a landmark type with its position, both fixed at construction.
 */
public class FaceLandmark {
    public static final int MOUTH_BOTTOM = 0;
    public static final int LEFT_EYE = 4;
    public static final int MOUTH_LEFT = 5;
    public static final int RIGHT_EYE = 10;
    public static final int MOUTH_RIGHT = 11;
    private final int type;
    private final PointF position;

    public FaceLandmark(int type, PointF position) {
        this.type = type;
        this.position = position;
    }

    public int getLandmarkType() { return type; }

    public PointF getPosition() { return position; }
}
