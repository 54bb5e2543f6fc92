/*
 * Two browser kinds, each paired with the lowercase string that getValue returns.
 */
package com.vungle.ads.internal.embeddedbrowser;

public enum EmbeddedBrowserType {
    TEMPLATE("template"), NATIVE("native");
    public final String value;
    EmbeddedBrowserType(String value) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }
}
