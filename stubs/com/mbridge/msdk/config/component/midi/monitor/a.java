// Stand-in for an obfuscated Mintegral monitor (ad SDK), as the app's code was built against it: a
// and b are its two reports, which it keeps in order since there is no ad network to send them to.
package com.mbridge.msdk.config.component.midi.monitor;

import java.util.ArrayList;
import java.util.List;

public class a {
    public final List<String> reports = new ArrayList<>();

    public static void a(a monitor) {
        monitor.reports.add("a");
    }

    public static void b(a monitor) {
        monitor.reports.add("b");
    }
}
