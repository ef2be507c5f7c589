package net.request;

public class NetworkRequester {
}
