package app.sequence;

public class NodeResult {
}
