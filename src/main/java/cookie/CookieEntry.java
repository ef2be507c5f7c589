package cookie;

/** One cookie offered for a request: the domain it was set for. */
public class CookieEntry extends connection.ConnectionStrategy {
    public String domain;
}
