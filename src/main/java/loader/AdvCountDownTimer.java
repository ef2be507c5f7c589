package loader;

/** The loader built by a factory; keeps the factory that built it. */
public final class AdvCountDownTimer implements MemberTabSelectedListener {
    public final Object factory;

    public AdvCountDownTimer(Object factory) {
        this.factory = factory;
    }
}
