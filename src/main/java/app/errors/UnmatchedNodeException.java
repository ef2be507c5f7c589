package app.errors;

/** Thrown (unchecked) when a JSON node is of none of the types a resolver knows. */
public class UnmatchedNodeException extends RuntimeException {
}
