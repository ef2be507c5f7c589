package app.query;

public enum QueryServers {
}
