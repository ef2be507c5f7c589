package cache;

public class HostRecord {
}
