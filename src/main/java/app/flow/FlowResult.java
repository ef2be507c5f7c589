package app.flow;

public class FlowResult {
}
