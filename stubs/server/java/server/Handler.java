// Part of the backend stand-in (stubs/server): one endpoint; returns the envelope's data or throws
// ApiError.
package server;

import com.google.gson.JsonElement;

/**
 * BackendServer calls an implementation while holding the server's lock, so handlers may read and
 * change the Store without locking of their own.
 */
interface Handler {
    JsonElement handle(Req r);
}
