package share.wechat;

/**
 * The extMsg JSON a WeChat mini-program hands back when it returns to the app: code is the pay
 * result, one of MNApiCodeEnum's codes.
 */
public class WxExtMessage {
    public String code;
}
