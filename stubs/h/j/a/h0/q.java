/* Stand-in for the host app's HTTP library (its obfuscated names kept; the library can't be had here):
 * the request's future. */
package h.j.a.h0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * A running request. Its outcome (a cancel being a CancellationException) goes once to the result
 * callback on the main thread, also when the callback is set after the request ended.
 */
public class q extends FutureTask<String> {

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile r<String> callback;
    // Touched on the main thread only.
    private boolean delivered;

    public q(Callable<String> task) {
        super(task);
    }

    /** Sets the result callback; the outcome follows any progress already posted. */
    public void ʻ(final r<String> callback) {
        this.callback = callback;
        if (isDone()) {
            main.post(this::deliver);
        }
    }

    @Override
    protected void done() {
        main.post(this::deliver);
    }

    private void deliver() {
        if (callback == null || delivered || !isDone()) {
            return;
        }
        delivered = true;
        String result = null;
        Exception error = null;
        try {
            result = get();
        } catch (ExecutionException e) {
            Throwable t = e.getCause();
            error = t instanceof Exception ? (Exception) t : new Exception(t);
        } catch (CancellationException | InterruptedException e) {
            error = new CancellationException("cancelled");
        }
        callback.ʻ(error, result);
    }
}
