package track;

/**
 * Where the location track's packets are written.
 */
public class TrackWriter {
}
