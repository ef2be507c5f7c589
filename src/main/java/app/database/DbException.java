package app.database;

public class DbException extends Exception {
}
