package com.google.android.material.button;

/**
 * The project's own interface in Material's package (an R8-merged name, not part of Material):
 * receives a sensor sample of six values.
 */
public interface SensorValuesListener {
    void onSensorValues(float[] values);
}
