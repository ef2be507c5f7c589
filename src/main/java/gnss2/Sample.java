/*
 * Holds one sensor reading as a timestamp and its value array.
 */
package gnss2;

public final class Sample {
    public long timestamp;
    public float[] values;
}
