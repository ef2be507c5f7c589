package result;

/**
 * How a network-location request ended: the result code (5 failed, 6 timed out) and its message.
 */
public class LocResultInfo {
    public int resultCode;
    public String resultMessage;
}
