package app.flow;

public enum FlowKind {
}
