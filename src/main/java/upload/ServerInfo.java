package upload;

/**
 * A server of a request (serverId, host, ip, where its address came from and when it was
 * resolved), or — built empty — the description of one request (source: target region,
 * httpVersion: current region, host: bucket, ip: key, requestType).
 */
public class ServerInfo {
    public String host;
    public String httpVersion;
    public String ip;
    public Object serverId;
    public Object source;
    public Long timestamp;
    public String requestType;

    public ServerInfo() {
    }

    public ServerInfo(String serverId, String host, String ip, String source, Long timestamp) {
        this.serverId = serverId;
        this.host = host;
        this.ip = ip;
        this.source = source;
        this.timestamp = timestamp;
    }
}
