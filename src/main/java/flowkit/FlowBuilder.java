package flowkit;

public class FlowBuilder {
}
