package app.flow;

/** Makes the node a flow step stands for. */
public interface FlowNode {
    FlowResult createNode();
}
