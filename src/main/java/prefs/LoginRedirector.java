package prefs;

public class LoginRedirector {
}
