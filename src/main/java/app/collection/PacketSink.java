package app.collection;

import packet.TrackPacket;

/** Where the collection manager queues the encrypted track packets it builds. */
public interface PacketSink {
    void enqueue(TrackPacket packet);
}
