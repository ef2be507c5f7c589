package bh;

/** One caller waiting on a shared request. */
public class j {
    public h_2 a;
}
