package app.query;

public class LocationQuery {
}
