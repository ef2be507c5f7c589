package util;

public class Prefs {
}
