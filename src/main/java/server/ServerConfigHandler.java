package server;

public class ServerConfigHandler {
}
