package com.calnorel.facebeauty.model;

/**
 * One tracked face in the current frame, as the native tracker reports it: its bounding rect
 * (left, top, right, bottom, in frame pixels), the key points as x/y pairs and the tracking score.
 */
public class FBFaceDetectionReport {
    public float[] rect;
    public float[] keyPoints;
    public float score;
}
