package store;

public class ResultStore {
    public static int mode;
}
