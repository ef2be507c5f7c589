package records;

import java.nio.charset.StandardCharsets;

import app.map.ParamEncoder;

/** Encodes one estimator cache line for its file: the UTF-8 bytes in Base64. */
public final class RecordEncoder {
    private RecordEncoder() {
    }

    public static String encode(String line) {
        return line == null ? "" : ParamEncoder.encodeToString(line.getBytes(StandardCharsets.UTF_8));
    }
}
