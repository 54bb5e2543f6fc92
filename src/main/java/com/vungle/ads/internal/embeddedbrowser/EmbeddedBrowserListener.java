package com.vungle.ads.internal.embeddedbrowser;

/**
 * What the embedded browser's web view client asks of its screen.
 */
public interface EmbeddedBrowserListener {
    void updateDomainLabel(String url);

    void updateNavigationState(boolean canGoBack, boolean canGoForward);

    void pageFinished(String url);

    void showLoadError(String url, Integer errorCode);

    boolean tryOpenCustomScheme(boolean hasGesture, String url);

    boolean tryOpenApp(String url, BrowserOpenTrigger trigger);

    boolean isExternalOpenEnabled();

    boolean openExternally(String url);
}
