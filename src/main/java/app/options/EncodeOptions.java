package app.options;

public class EncodeOptions {
}
