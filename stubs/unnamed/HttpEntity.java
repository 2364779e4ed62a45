package unnamed;

/**
 * Stand-in for the HTTP library's message body: its bytes and content type.
 */
public class HttpEntity {
    final byte[] content;
    final String contentType;

    HttpEntity(byte[] content, String contentType) {
        this.content = content;
        this.contentType = contentType;
    }
}
