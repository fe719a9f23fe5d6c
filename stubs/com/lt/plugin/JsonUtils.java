/*
 * Stand-in for the host app's plug-in API (handed in by the host, which can't be had here).
 */
package com.lt.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JSON mapping, result building, the app's files and downloads.
 */
public final class JsonUtils {
    static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** The object that the JSON text maps to, or null when the text does not parse. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static Builder createResult(int size) {
        return new Builder(size);
    }

    public static File getPrivateFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    /** A file in the app's cache folder, or null when there is none. */
    public static File cacheFile(Context context, String name) {
        File dir = context.getCacheDir();
        return dir == null ? null : new File(dir, name);
    }

    /**
     * Fetches url into out off the main thread, then answers on the main thread with (out, null),
     * or with (null, message) when it fails.
     */
    public static void download(Context context, String url, File out, PermissionCallback<File, String> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream os = new FileOutputStream(out)) {
                in.transferTo(os);
                main.post(() -> callback.onResult(out, null));
            } catch (Exception e) {
                out.delete();
                main.post(() -> callback.onResult(null, String.valueOf(e)));
            }
        }).start();
    }

    /** Builds one JSON object; build() nests in another builder, toString() is the JSON text. */
    public static final class Builder {
        private final Map<String, Object> values;

        Builder(int size) {
            values = new LinkedHashMap<>(size);
        }

        public Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Object build() {
            return values;
        }

        @Override
        public String toString() {
            return GSON.toJson(values);
        }
    }
}
