// Stand-in for an obfuscated container class that a value is asked for.
package P3;

public class X_2 {
}
