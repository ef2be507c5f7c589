package app.flow;

public interface Transformer {
}
