package constants;

/**
 * Configurations a query service can be registered under.
 */
public enum Constants {
    DEFAULT_CONFIG
}
