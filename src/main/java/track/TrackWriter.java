package track;

public class TrackWriter {
}
