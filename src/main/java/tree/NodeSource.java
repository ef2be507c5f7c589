package tree;

/**
 * Builds the path node of the element being read, for error messages that name where in the
 * document the reader was.
 */
public interface NodeSource {
    PathNode buildNode();
}
