// Stand-in for an obfuscated element type (as the app was built against it), only handed on.
package D0;

public class a {
}
