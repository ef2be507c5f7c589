package app.flow;

public interface FlowNode {
}
