package app.source;

public class SourceConfig {
}
