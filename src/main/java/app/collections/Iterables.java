package app.collections;

public class Iterables {
}
