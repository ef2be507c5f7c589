package mapmsg;

/**
 * A map change caused by a touch gesture: which gesture (kind), its phase (state), the step
 * within the phase, and whether the engine already used it.
 */
public abstract class GestureMessage extends MapMessage {
    public int kind;
    public int state;
    public int step;
    public boolean consumed;
}
