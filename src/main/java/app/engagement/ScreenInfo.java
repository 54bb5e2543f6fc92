/*
 * Immutable screen values; a null name or className makes EventUtils.addScreenInfo remove that key
 * when it writes.
 */
package app.engagement;

/** A screen as analytics events name it. */
public final class ScreenInfo {
    public final String name;
    public final String className;
    public final long id;

    public ScreenInfo(String name, String className, long id) {
        this.name = name;
        this.className = className;
        this.id = id;
    }
}
