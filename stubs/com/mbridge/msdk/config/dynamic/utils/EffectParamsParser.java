// Stand-in for Mintegral's template effect parser (ad SDK): a style map's entries as effect names
// and their values, as text.
package com.mbridge.msdk.config.dynamic.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EffectParamsParser {
    private EffectParamsParser() {
    }

    public static Map<String, String> parse(Map<String, ?> styleMap) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : styleMap.entrySet()) {
            params.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return params;
    }
}
