// Stand-in for the APM SDK's start-trigger settings (obfuscated lh.c): made from the "start" block
// of the performance-upload config; a is the trigger's type, config the block's values.
package lh;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public String a;
    public final Map<String, Object> config = new HashMap<>();

    public c_2(Map<String, Object> block) {
        if (block != null) {
            config.putAll(block);
        }
    }
}
