package app.thread;

public class TaskHandler {
}
