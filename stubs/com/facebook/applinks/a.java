// Stand-in for an obfuscated Facebook app-links interface (the app-links module isn't on this
// build's class path): told the deferred app link that was fetched, or null.
package com.facebook.applinks;

public interface a {
    void a(Object appLinkData);
}
