package model;

/**
 * How the location of a request was obtained.
 */
public enum ModeFlag {
    None
}
