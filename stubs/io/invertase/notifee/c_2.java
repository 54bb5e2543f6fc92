// Stand-in for an obfuscated class of Notifee's React Native module (built from sources, not served
// for the JVM): an event for JavaScript, its name and body.
package io.invertase.notifee;

public class c_2 {
    public final String name;
    public final Object body;

    public c_2(String name, Object body) {
        this.name = name;
        this.body = body;
    }
}
