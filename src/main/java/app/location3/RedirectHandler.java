package app.location3;

/**
 * Redirect handler of a URL connection: redirectLocation is the Location of the last redirect
 * followed, the URL the next connection is opened to.
 */
public class RedirectHandler {
    public String redirectLocation;
}
