// Stand-in for an obfuscated class that R8 put in Kotlin's runtime package (as the app was built
// against it): a holds the value that it was made with.
package kotlin.jvm.internal;

public final class K {
    public final Object a;

    public K(Object a) {
        this.a = a;
    }
}
