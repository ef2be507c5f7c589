package app.engine;

/**
 * The resource engine as the memory cache sees it: resources the cache evicts go to its recycler.
 */
public class ReferenceQueueListener {
    public final ResourceRecycler recycler = new ResourceRecycler();
}
