package unnamed;

/**
 * Stand-in for the HTTP library's response; b() is its body.
 */
public class HttpResponse {
    private final HttpEntity entity;

    HttpResponse(HttpEntity entity) {
        this.entity = entity;
    }

    public HttpEntity b() {
        return entity;
    }
}
