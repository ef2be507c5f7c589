package callback;

public class TunnelCallback {
}
