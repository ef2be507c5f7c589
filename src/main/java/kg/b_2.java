package kg;

import java.io.File;

/**
 * Uploads the log file e_3 to the log service: b is when the last upload succeeded, f the client
 * id the service assigned, i whether an upload runs, g the pending request.
 */
public class b_2 {
    public final File e_3;
    public long b;
    public String f;
    public boolean i;
    public Object g;

    public b_2(File logFile) {
        this.e_3 = logFile;
    }
}
