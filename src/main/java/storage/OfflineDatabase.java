package storage;

public class OfflineDatabase {
}
