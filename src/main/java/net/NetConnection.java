package net;

public class NetConnection {
}
