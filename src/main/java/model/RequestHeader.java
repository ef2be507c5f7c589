package model;

/**
 * Header of a location request; flags bit 0 precise, bit 1 set unless the second flag is cleared.
 */
public class RequestHeader {
    public short flags;
}
