package app.map;

/** A timed trace entry: h its message, i when it started (ms). */
public class w1_2 {
    public String h;
    public long i;
}
