package app.log;

public class LogLevel {
}
