package app.defaults;

public class DefaultOptions {
}
