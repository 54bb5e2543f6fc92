// Stand-in for the device's window extensions (androidx.window.extensions, which only a device
// provides and no registry serves): the window-layout component type, so that Jetpack
// WindowManager's calls compile. No device provides one here, so WindowManager finds none at run
// time.
package androidx.window.extensions.layout;

/**
 * Declares none of the device extension's methods.
 */
public interface WindowLayoutComponent {
}
