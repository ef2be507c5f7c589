package app.kickout;

public interface KickoutCallback {
}
