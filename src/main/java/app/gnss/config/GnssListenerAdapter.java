package app.gnss.config;

public class GnssListenerAdapter {
}
