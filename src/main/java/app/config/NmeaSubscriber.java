package app.config;

public class NmeaSubscriber {
}
