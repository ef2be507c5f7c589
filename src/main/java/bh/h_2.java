package bh;

/** Receives the result of a shared request. */
public interface h_2 {
    void d(Object result);
}
