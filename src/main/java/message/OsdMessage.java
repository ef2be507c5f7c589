package message;

public class OsdMessage {
}
