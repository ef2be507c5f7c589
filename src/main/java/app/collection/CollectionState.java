package app.collection;

import track.TrackWriter;

/** Whether the location track is written; the state is where its packets go. */
public class CollectionState extends TrackWriter {
    public boolean enabled;
}
