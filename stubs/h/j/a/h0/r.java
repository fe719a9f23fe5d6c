/* Stand-in for the host app's HTTP library (its obfuscated names kept; the library can't be had here):
 * the result callback. */
package h.j.a.h0;

/**
 * Gets a request's outcome on the main thread: (null, result) or (error, null).
 */
public interface r<T> {
    void ʻ(Exception e, T result);
}
