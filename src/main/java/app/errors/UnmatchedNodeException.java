package app.errors;

public class UnmatchedNodeException extends Exception {
}
