package app.coroutines;

public class Continuation {
}
