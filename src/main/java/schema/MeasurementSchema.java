package schema;

public class MeasurementSchema {
    public static int version;
}
