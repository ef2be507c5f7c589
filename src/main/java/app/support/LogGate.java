package app.support;

public class LogGate {
    public static int flag;
}
