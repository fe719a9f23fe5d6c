/* Stand-in for the host app's HTTP library (its obfuscated names kept; the library can't be had here):
 * the upload progress callback. */
package h.j.b;

/**
 * Gets upload progress on the main thread: file bytes written of the file's total.
 */
public interface z {
    void ʻ(long written, long total);
}
