package app.channels;

public class TransformParams {
}
