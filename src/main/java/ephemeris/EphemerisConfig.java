package ephemeris;

public class EphemerisConfig {
    public String lurl;
    public int retry;
    public String surl;
}
