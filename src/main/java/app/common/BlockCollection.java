package app.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.function.Consumer;

/** The blocks (or parts) of an upload, in order; forEachBlock hands each to the consumer. */
public class BlockCollection<T> extends java.util.AbstractCollection<T> {
    private final ArrayList<T> blocks = new ArrayList<>();

    @Override
    public boolean add(T block) {
        return blocks.add(block);
    }

    @Override
    public Iterator<T> iterator() {
        return blocks.iterator();
    }

    @Override
    public int size() {
        return blocks.size();
    }

    public void forEachBlock(Consumer<? super T> consumer) {
        for (T block : blocks) {
            consumer.accept(block);
        }
    }
}
