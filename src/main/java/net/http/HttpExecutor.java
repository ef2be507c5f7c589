package net.http;

public class HttpExecutor {
}
