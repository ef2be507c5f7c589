package map;

public enum Protocol {
}
