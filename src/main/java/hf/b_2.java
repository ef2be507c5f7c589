package hf;

/**
 * An HTTP request of the upload stack; a is the URL it is sent to (replaced when a redirect is
 * followed).
 */
public class b_2 {
    public String a;
}
