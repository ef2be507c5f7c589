package actions;

public class ActionRunnable {
}
