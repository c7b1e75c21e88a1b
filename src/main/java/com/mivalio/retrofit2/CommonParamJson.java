package com.mivalio.retrofit2;

import java.util.HashMap;

/**
 * The query of a maps request; values keep their type (JSON arrays are sent as JSON text).
 */
public class CommonParamJson {

    private final HashMap<String, Object> map;

    private CommonParamJson(Builder builder) {
        // Shares the builder's map, so adding to the builder after build changes this object too.
        map = builder.map;
    }

    public HashMap<String, Object> getMap() {
        return map;
    }

    public static class Builder {
        private final HashMap<String, Object> map = new HashMap<>();

        public Builder add(String key, Object value) {
            // The same key again replaces the earlier value.
            map.put(key, value);
            return this;
        }

        public CommonParamJson build() {
            return new CommonParamJson(this);
        }
    }
}
