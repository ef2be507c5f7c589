package task;

public class TaskHandler {
}
