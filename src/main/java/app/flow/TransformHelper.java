package app.flow;

public class TransformHelper {
}
