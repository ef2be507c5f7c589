package share.wechat;

/**
 * The extMsg JSON a WeChat mini-program hands back when it returns to the app.
 */
public class WxExtMessage {
}
