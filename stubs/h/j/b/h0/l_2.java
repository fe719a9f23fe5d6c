/* Stand-in for the host app's HTTP library (its obfuscated names kept; the library can't be had here):
 * the request builder's first step. */
package h.j.b.h0;

/**
 * A request builder that takes the address.
 */
public interface l_2 {
    void ʻ(String url);
}
