package db;

/**
 * A failed operation on one of the location SDK's databases; callers reset the database it came
 * from.
 */
public class DbException extends RuntimeException {
}
