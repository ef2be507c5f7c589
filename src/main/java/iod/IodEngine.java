package iod;

public class IodEngine {
    public static Object lock;
}
