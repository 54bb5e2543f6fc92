// Stand-in for an obfuscated Play Billing class (billing library): a log message of the library's
// own protocol, its fields by name; b is its bytes as the log transport sends them (its fields as text). Its builder
// copies it before the first change (c) and hands the copy out (a).
package com.google.android.gms.internal.play_billing;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class y0_2 {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public byte[] b() {
        return fields.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Its fields by name, a nested message's fields within. */
    @Override
    public String toString() {
        return fields.toString();
    }

    protected abstract y0_2 empty();

    final y0_2 copy() {
        y0_2 copy = empty();
        copy.fields.putAll(fields);
        return copy;
    }

    public static class Builder {
        public y0_2 b;
        private boolean copied;

        protected Builder(y0_2 message) {
            b = message;
        }

        public void c() {
            if (!copied) {
                b = b.copy();
                copied = true;
            }
        }

        public Object a() {
            copied = false;
            return b;
        }
    }
}
