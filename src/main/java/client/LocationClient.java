package client;

public class LocationClient {
}
