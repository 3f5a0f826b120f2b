/*
 * Rewrites the text of a successful response, given the request URI.
 */
package ae.gov.telvetro.http;

import java.net.URI;

public interface BodyTransformer {
    String transformBody(URI uri, String body);
}
