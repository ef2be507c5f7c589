package listener;

public class CancelChecker {
}
