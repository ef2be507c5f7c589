package event;

public class PendingEvent {
    public Object arg1;
    public Object arg2;
    public Object name;
    public Object payload;
    public int type;
}
