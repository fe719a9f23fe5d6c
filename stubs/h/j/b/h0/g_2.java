/* Stand-in for the host app's HTTP library (its obfuscated names kept; the library can't be had here):
 * the multipart request builder. */
package h.j.b.h0;

import h.j.a.h0.q;

import java.io.File;

/**
 * A multipart request builder: adds the file part, then starts the request.
 */
public interface g_2 {
    g_2 ʻ(String partName, String contentType, File file);

    /** Starts the POST in the background. */
    q ʼ();
}
