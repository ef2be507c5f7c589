package ac;

import org.json.JSONObject;

/** Told when a log-service request completes; exception is null on success. */
public interface a_2 {
    void b(pg.b_2 request, sg.a_2 exception, JSONObject response);
}
