package app.live.dialog;

/**
 * 处理 PK 相关操作
 */
public interface PkActionListener {
    /**
     * 开关PK
     */
    public void onPkSwitchClick(boolean checked);

    /**
     * 与主播连麦
     */
    public void startConnMicAnchor(long itemId);

    /**
     * 随机PK主播
     */
    public void randomPkAnchor();

}
