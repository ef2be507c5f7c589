package netclient;

public class NetworkLocationClient {
}
