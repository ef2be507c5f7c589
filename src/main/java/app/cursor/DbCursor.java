package app.cursor;

public class DbCursor {
}
