package unnamed;

import java.io.IOException;

/**
 * Stand-in for the HTTP library's client type.
 */
public interface esb {
    HttpResponse a(ess post) throws IOException;
}
