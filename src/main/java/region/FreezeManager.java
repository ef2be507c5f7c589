package region;

public class FreezeManager {
    public Object frozenHosts;
}
