package session;

public class SessionBuilder {
}
