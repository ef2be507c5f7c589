package startup;

public class IdleTask {
}
