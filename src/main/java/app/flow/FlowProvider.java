package app.flow;

/** Supplies the next flow item. */
public interface FlowProvider {
    FlowItem provide();
}
