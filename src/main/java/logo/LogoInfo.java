package logo;

/** The map logo to show: the key its file is saved under, and where it comes from. */
public class LogoInfo {
    public String key;
    public String url;
}
