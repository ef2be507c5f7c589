package flowkit;

public class DecodedFlow {
}
