package geo;

/**
 * A site (a named place such as a station or a campus) a network fix lies in.
 */
public class SiteInfo {
    public String name;
}
