package flowkit;

public class EmptyFlow {
}
