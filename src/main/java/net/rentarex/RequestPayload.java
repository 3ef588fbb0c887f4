/*
 * Plain mutable holder of a request's URL, header map and raw body bytes, stored as given.
 */
package net.rentarex;

import java.util.Map;

public class RequestPayload {
    public String url;
    public Map<String, String> headers;
    public byte[] body;

    public RequestPayload(String url, Map<String, String> headers, byte[] body) {
        this.url = url;
        this.headers = headers;
        this.body = body;
    }
}
