package numbers;

/** Boxed integer arithmetic. */
public final class IntMath {
    private IntMath() {
    }

    public static Integer add(Integer value, int delta) {
        return value + delta;
    }
}
