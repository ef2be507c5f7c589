package app.task;

public class StateCallback {
}
