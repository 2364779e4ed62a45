package unnamed;

/**
 * Stand-in for the HTTP library's POST request: a URL and the body that a(entity) sets.
 */
public class ess {
    final String url;
    HttpEntity entity;

    public ess(String url) {
        this.url = url;
    }

    public void a(HttpEntity entity) {
        this.entity = entity;
    }
}
