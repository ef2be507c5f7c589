package resolve;

import gnss2.ForwardCallback;

public class ResolveContext {
    public ForwardCallback forward;
}
