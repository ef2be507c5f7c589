package app.bridge;

import java.util.ArrayList;

/** State of one shared request: whether it finished, the waiting callers, its result and failure. */
public class SharedRequestState {
    public boolean finished;
    public ArrayList<WaitingCaller> waiting;
    public Object result;
    public Exception failure;
}
