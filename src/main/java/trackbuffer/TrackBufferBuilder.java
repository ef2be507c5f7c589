package trackbuffer;

public class TrackBufferBuilder {
}
