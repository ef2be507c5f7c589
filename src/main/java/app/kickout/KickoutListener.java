package app.kickout;

/** Shows the SVGA animation of a kick-out or ban entry. */
public interface KickoutListener {
    void showVideoItem(SvgaVideoItem item);
}
