package app.store;

public class Store {
    public Object database;
}
