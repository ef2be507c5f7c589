package common;

public class FieldEntry {
}
