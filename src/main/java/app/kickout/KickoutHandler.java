package app.kickout;

/** Told about each SVGA item once it has been loaded. */
public interface KickoutHandler {
    void handleItem(SvgaVideoItem item);
}
