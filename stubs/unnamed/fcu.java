package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the HTTP library's entity helper: b(entity) reads the body as a String.
 */
public class fcu {
    public static String b(HttpEntity entity) {
        return new String(entity.content, StandardCharsets.UTF_8);
    }
}
