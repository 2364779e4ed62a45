package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for the HTTP library's url-encoded form body of a list of fbj pairs.
 */
public class FormEntity extends HttpEntity {

    public FormEntity(List<fbj> pairs) {
        super(encode(pairs).getBytes(StandardCharsets.UTF_8), "application/x-www-form-urlencoded");
    }

    private static String encode(List<fbj> pairs) {
        StringBuilder form = new StringBuilder();
        for (fbj pair : pairs) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(pair.name, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(pair.value, StandardCharsets.UTF_8));
        }
        return form.toString();
    }
}
