package app.callback;

public class Dma3State {
    public int lastRequestTime;
    public Object lastResult;
}
