package app.store;

import kotlin.collections.T_2;

import app.filter.FilterConfig;

/**
 * Holds the shared FilterConfig that has its boolean flag set to false.
 */
public abstract class Defaults {
    public static final FilterConfig DEFAULT_CONFIG = new FilterConfig(T_2.d(), T_2.d(), T_2.d(), T_2.d(), T_2.d(), false);
}
