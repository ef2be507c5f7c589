package app.resource;

public class OsdMessage {
}
