// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK): T checks
// that a component was made.
package U3;

public class L1_2 {
    public static void T(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
