package app.kickout;

public interface KickoutListener {
}
