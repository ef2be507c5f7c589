package upload;

public class ServerInfo {
    public String host;
    public String httpVersion;
    public String ip;
    public Object serverId;
    public Object source;
}
