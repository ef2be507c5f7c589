package params;

/**
 * Holds the extra parameters of network location requests (data: a RequestParams); capacity is the
 * number of parameters it is sized for.
 */
public class ParamsHolder {
    public final int capacity;
    public Object data;

    public ParamsHolder(int capacity) {
        this.capacity = capacity;
    }
}
