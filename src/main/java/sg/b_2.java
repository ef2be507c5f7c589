package sg;

/** A finished request as handed to its callback: the reply and the failure, if any. */
public class b_2 {
    public final pg.b_2 request;
    public final a_2 exception;
    public final Object response;

    public b_2(pg.b_2 request, a_2 exception, Object response) {
        this.request = request;
        this.exception = exception;
        this.response = response;
    }
}
