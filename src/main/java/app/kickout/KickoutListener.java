package app.kickout;

/** Told when a kick-out request fails; shows the SVGA animation of a kick-out or ban entry. */
public interface KickoutListener {
    void onError();

    void showVideoItem(SvgaVideoItem item);
}
