// Part of the backend stand-in (stubs/server): a business error, answered as HTTP 200 with this
// code and message in the app's envelope.
package server;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final String code;

    ApiError(String code, String msg) {
        super(msg, null, false, false);
        this.code = code;
    }
}
