package app.flow;

/** A flow node: its name, the rules it follows, its kind and its parent (null at the top). */
public class FlowResult {
    public final String name;
    public final Object rules;
    public final FlowKind kind;
    public final FlowResult parent;

    public FlowResult(String name, Object rules, FlowKind kind, FlowResult parent) {
        this.name = name;
        this.rules = rules;
        this.kind = kind;
        this.parent = parent;
    }
}
