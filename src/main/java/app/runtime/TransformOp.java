package app.runtime;

public class TransformOp {
}
