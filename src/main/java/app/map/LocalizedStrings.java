package app.map;

public class LocalizedStrings {
}
