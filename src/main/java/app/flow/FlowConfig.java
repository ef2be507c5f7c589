package app.flow;

public class FlowConfig {
    public Object ruleSet;
}
