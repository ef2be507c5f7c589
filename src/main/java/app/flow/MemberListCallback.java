package app.flow;

/**
 * A callback for one entry of a timeline track, named by its track and entry ids.
 */
public final class MemberListCallback implements BaseCallback {
    public final String trackId;
    public final String entryId;

    public MemberListCallback(String trackId, String entryId) {
        this.trackId = trackId;
        this.entryId = entryId;
    }
}
