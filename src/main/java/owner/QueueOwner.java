package owner;

/**
 * Owns a queue of map messages that its map engine drains each frame.
 */
public interface QueueOwner {
}
