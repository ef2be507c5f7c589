package app.gesture;

public class GestureHandler {
}
