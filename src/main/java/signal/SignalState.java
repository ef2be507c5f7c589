package signal;

import app.map.TaggedWrapper;

public class SignalState {
    public SignalDispatcher dispatcher;
    public TaggedWrapper tracker;
    public boolean weakSignal;
}
