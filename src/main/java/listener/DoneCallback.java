package listener;

public class DoneCallback {
}
