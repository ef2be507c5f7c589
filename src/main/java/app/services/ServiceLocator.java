package app.services;

public class ServiceLocator {
}
