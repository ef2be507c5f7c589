package app.adapter;

public class CollectorCallback {
}
