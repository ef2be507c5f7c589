package hostcheck;

public class HostCheckConfig {
    public boolean checkEnabled;
    public static String[] checkHosts;
    public static HostCheckConfig instance;
}
