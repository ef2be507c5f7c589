package app.flow;

public class FlowHelper {
}
