package app.bridge;

public class TypedCallback {
}
