package event;

/** Passes on an event: its what, two int arguments and its object. */
public interface EventDispatcher {
    void dispatch(int what, int arg1, int arg2, Object obj);
}
