package workers;

/**
 * Identity of this client on the remote-debug channel.
 */
public class MessageContext {
    public String appKey;
    public String deviceId;
}
