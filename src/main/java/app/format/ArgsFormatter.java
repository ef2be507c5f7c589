package app.format;

public enum ArgsFormatter {
}
