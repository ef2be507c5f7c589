package app.database;

public interface DbListener {
}
