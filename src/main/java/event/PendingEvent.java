package event;

public class PendingEvent {
    public Object arg1;
    public Object arg2;
    public String name;
    public Object payload;
    public int type;
}
