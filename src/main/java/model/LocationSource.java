package model;

/**
 * Where the last fix came from; Undefined carries the raw code.
 */
public enum LocationSource {
    Real(0),
    Mocking(1),
    Undefined(-1);

    public byte code;

    LocationSource(int code) {
        this.code = (byte) code;
    }
}
