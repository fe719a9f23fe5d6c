/* Stand-in for the host app's HTTP library (its obfuscated names kept; the library can't be had here):
 * the request builder. */
package h.j.b.h0;

import android.os.Handler;
import android.os.Looper;

import h.j.a.h0.q;
import h.j.b.z;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Builds and runs a multipart/form-data POST of one file through HttpURLConnection on its own
 * thread. A status other than 2xx fails the request; cancel(true) disconnects it.
 */
public class c implements l_2, g_2 {

    private final Handler main = new Handler(Looper.getMainLooper());
    private String url;
    private z progress;
    private String partName;
    private String contentType;
    private File file;
    private q future;
    private volatile HttpURLConnection connection;

    @Override
    public void ʻ(String url) {
        this.url = url;
    }

    /** Sets the progress callback. */
    public c ʻ(z progress) {
        this.progress = progress;
        return this;
    }

    @Override
    public g_2 ʻ(String partName, String contentType, File file) {
        this.partName = partName;
        this.contentType = contentType;
        this.file = file;
        return this;
    }

    @Override
    public q ʼ() {
        future = new q(this::send) {
            @Override
            public boolean cancel(boolean interrupt) {
                final boolean running = super.cancel(interrupt);
                final HttpURLConnection http = connection;
                if (running && interrupt && http != null) {
                    http.disconnect();
                }
                return running;
            }
        };
        new Thread(future).start();
        return future;
    }

    private String send() throws IOException {
        final String boundary = "----" + UUID.randomUUID();
        final byte[] head = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                + partName + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                + contentType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
        final byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        final long total = file.length();
        final HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        connection = http;
        try {
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            http.setFixedLengthStreamingMode(head.length + total + tail.length);
            final byte[] buffer = new byte[8192];
            try (OutputStream out = http.getOutputStream();
                 InputStream in = new FileInputStream(file)) {
                out.write(head);
                long written = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    written += n;
                    final long w = written;
                    if (progress != null) {
                        main.post(() -> {
                            if (!future.isCancelled()) {
                                progress.ʻ(w, total);
                            }
                        });
                    }
                }
                out.write(tail);
            }
            final int code = http.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " " + http.getResponseMessage());
            }
            final ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = http.getInputStream()) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } finally {
            http.disconnect();
        }
    }
}
