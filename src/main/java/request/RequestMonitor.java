package request;

public class RequestMonitor {
}
