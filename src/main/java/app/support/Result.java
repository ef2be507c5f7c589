/*
 * Plain carrier for an operation's outcome: success flag, error, item list and single value.
 */
package app.support;

import java.util.ArrayList;

public final class Result {
    public boolean ok;
    public Exception error;
    public ArrayList items;
    public Object value;
}
