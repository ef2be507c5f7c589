package app.flow;

import kotlin.sequences.Sequence;

import shark.HeapObject;

/**
 * Reads the outgoing references of one heap object during a LeakCanary Shark heap analysis (the
 * reference reader Shark keeps internal to its own module).
 */
public interface FlowProcessor {
    Sequence<StatsUtil> decode(HeapObject node);
}
