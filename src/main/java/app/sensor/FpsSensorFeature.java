package app.sensor;

public class FpsSensorFeature {
    public boolean ready;
}
