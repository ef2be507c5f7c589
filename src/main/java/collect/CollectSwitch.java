package collect;

public class CollectSwitch {
    public boolean enabled;
}
