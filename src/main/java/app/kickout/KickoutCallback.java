package app.kickout;

/** Shows a kick-out animation. */
public interface KickoutCallback {
    void setVideoItem2(SvgaVideoItem item);
}
