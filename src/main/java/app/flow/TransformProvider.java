package app.flow;

public interface TransformProvider {
}
