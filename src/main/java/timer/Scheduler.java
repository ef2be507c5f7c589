package timer;

public class Scheduler {
    public boolean paused;
}
