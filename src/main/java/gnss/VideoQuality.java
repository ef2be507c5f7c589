package gnss;

public enum VideoQuality {
    /**
     * FPS:50 Bps:1M
     */
    S(50),
    /**
     * FPS:40 Bps:1M
     */
    M(40),
    /**
     * FPS:30 Bps:1M
     */
    L(30);
    public int frameRate;
    public int bitRate;
    /**
     * Every level has a bit rate of 1,000,000; only the frame rate differs.
     */
    VideoQuality(int frameRate) {
        this.frameRate = frameRate;
        this.bitRate = 1000000;
    }

    /** The level used when a caller asks for none in particular. */
    public static VideoQuality defaultQuality = M;
}
