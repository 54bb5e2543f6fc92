// Stand-in for an obfuscated Reanimated class: the pseudo-selector state (pressed, focused, ...)
// that a view enters or leaves.
package f7;

public class d {
}
