package bh;

/** Starts a request that reports to the given callback. */
public interface g_2 {
    void c(ac.a_2 callback) throws Exception;
}
