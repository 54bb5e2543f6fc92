// Stand-in for Mintegral's template tag binder (ad SDK): binds a view's tag to its template view.
package com.mbridge.msdk.config.dynamic.utils;

import com.mbridge.msdk.config.dynamic.baseview.ComponentXmlView;

public final class XmlTagBinder {
    private XmlTagBinder() {
    }

    public static void bindTag(ComponentXmlView xmlView, Object tag, Object extra) {
        if (xmlView != null) {
            xmlView.tag = tag;
        }
    }
}
