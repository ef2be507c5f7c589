package app.collections;

public class Lookup {
}
