package app.gesture;

public class GestureConfig {
    public int flags;
    public int level;
    public int mode;
    public int reason;
    public int state;
    public int strength;
    public int type;
}
