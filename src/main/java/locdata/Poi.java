package locdata;

/**
 * A point of interest near a location result's address.
 */
public class Poi {
    public String name;
}
