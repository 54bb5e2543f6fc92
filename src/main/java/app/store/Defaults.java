/*
 * A shared FilterConfig whose five maps are all empty and whose flag is false.
 */
package app.store;

import kotlin.collections.MapsKt;

import app.filter.FilterConfig;

public abstract class Defaults {
    public static final FilterConfig DEFAULT_CONFIG = new FilterConfig(MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), false);
}
