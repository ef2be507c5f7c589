package app.payload;

/**
 * Request settings of the payload model; latitude and longitude in micro-degrees.
 */
public class Config {
    public int requestType;
    public int networkType;
    public int locationType;
    public String license;
    public String key;
    public String src;
    public String adiu;
    public int latitude;
    public int longitude;
    public int option;
    public int setting;
    public int level;
    public int state;
    public int networkInfo;
    public String tag;
}
