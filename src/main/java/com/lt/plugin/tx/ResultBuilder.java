package com.lt.plugin.tx;

import com.lt.plugin.JsonUtils;

/**
 * Builds one result object on the host's JSON builder.
 */
public final class ResultBuilder {
    private final JsonUtils.Builder builder;

    private ResultBuilder(int size) {
        builder = JsonUtils.createResult(size);
    }

    public static ResultBuilder create(int size) {
        return new ResultBuilder(size);
    }

    public ResultBuilder put(String key, Object value) {
        builder.put(key, value);
        return this;
    }

    /** The built object, for PluginResult.send or as a value in another result. */
    public Object build() {
        return builder.build();
    }
}
