package tunnel;

public class TunnelWorker {
}
