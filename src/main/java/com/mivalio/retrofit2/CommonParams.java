/*
 * Builds a request's form fields. String.valueOf turns each value into text, so null becomes
 * "null", and a repeated key keeps its last value.
 */
package com.mivalio.retrofit2;

import java.util.HashMap;

/**
 * The form fields of a request, each value sent as text.
 */
public class CommonParams {

    private final HashMap<String, String> map;

    private CommonParams(Builder builder) {
        // Takes the builder's own map, so any add after build changes the built params too.
        map = builder.map;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public static class Builder {
        private final HashMap<String, String> map = new HashMap<>();

        public Builder add(String key, Object value) {
            map.put(key, String.valueOf(value));
            return this;
        }

        public CommonParams build() {
            return new CommonParams(this);
        }
    }
}
