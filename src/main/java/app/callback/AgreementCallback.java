package app.callback;

/**
 * Told when its source is ready, when sensor sampling starts and for each sensor sample (six
 * values: accelerometer x, y, z then gyroscope x, y, z).
 */
public interface AgreementCallback {
    void onReady();

    void onStart();

    void onSensorData(float[] values);
}
