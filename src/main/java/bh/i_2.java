package bh;

import java.util.ArrayList;

/** State of one shared request: a finished, b the waiting callers, c the result, d the failure. */
public class i_2 {
    public boolean a;
    public ArrayList<j> b;
    public Object c;
    public Exception d;
}
