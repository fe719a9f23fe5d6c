/* Stand-in for the host app's HTTP library (its obfuscated names kept; the library can't be had here):
 * the entry point. */
package h.j.b;

import android.content.Context;

import h.j.b.h0.c;
import h.j.b.h0.l_2;

/**
 * Hands out request builders.
 */
public class m_2 {
    /** A new request builder; the context is not used here. */
    public static l_2 ʽ(Context context) {
        return new c();
    }
}
