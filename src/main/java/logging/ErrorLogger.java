package logging;

public class ErrorLogger {
}
