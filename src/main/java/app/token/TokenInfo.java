package app.token;

/** Upload credentials a remote-log reply carries. */
public class TokenInfo {
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String expiration;
}
