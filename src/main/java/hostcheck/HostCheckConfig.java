package hostcheck;

/** Whether a failed request checks that the network reaches known hosts, and which hosts. */
public class HostCheckConfig {
    public boolean checkEnabled;
    public static String[] checkHosts;
    public static HostCheckConfig instance = new HostCheckConfig();
}
