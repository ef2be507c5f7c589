package signal;

public class SignalListener {
}
