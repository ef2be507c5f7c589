package app.kickout;

/** Told when a kick-out request fails. */
public interface KickoutListener {
    void onError();
}
