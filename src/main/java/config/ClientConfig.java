package config;

public class ClientConfig {
}
