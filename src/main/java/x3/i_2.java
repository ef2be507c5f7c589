package x3;

/**
 * A service started on its own worker thread: g its handler, j the lock the starter waits on, i
 * the worker bound to the looper, c its config, d the hub running n, o its registration.
 */
public class i_2 {
    public final Object j = new Object();
    public volatile Object g;
    public Object i;
    public Object c;
    public Object d;
    public Runnable n;
    public Object o;
}
