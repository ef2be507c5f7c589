package app.check;

public class Preconditions {
}
