package app.flow;

public class FlowCollector {
}
