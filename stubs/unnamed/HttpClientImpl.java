package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the HTTP library's client, handing on to java.net.HttpURLConnection (which honours
 * the http.proxyHost and http.proxyPort settings).
 */
public class HttpClientImpl implements esb {

    @Override
    public HttpResponse a(ess post) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(post.url).openConnection();
        try {
            connection.setRequestMethod("POST");
            if (post.entity != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", post.entity.contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(post.entity.content);
                }
            }
            // An HTTP error status throws an IOException here.
            byte[] body;
            try (InputStream in = connection.getInputStream()) {
                body = in.readAllBytes();
            }
            return new HttpResponse(new HttpEntity(body, connection.getContentType()));
        } finally {
            connection.disconnect();
        }
    }
}
