package app.net;

public class RequestStatus {
}
