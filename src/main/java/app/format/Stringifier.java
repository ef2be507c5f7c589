package app.format;

public class Stringifier {
}
