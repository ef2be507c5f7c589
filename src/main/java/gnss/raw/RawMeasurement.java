package gnss.raw;

public class RawMeasurement {
    public double automaticGainControlLevelDb;
    public Object cn0DbHz;
}
