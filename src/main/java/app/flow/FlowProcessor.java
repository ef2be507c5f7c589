package app.flow;

public class FlowProcessor {
}
