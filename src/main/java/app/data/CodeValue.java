package app.data;

/**
 * A numeric code as collected; value is null when it was not set.
 */
public class CodeValue {
    public Integer value;
}
