// Stand-in for a vendor copy of the Open Measurement SDK's device categories (an obfuscated OMSDK
// enum that R8 made into ints, each its ordinal plus one): connected TV.
package display;

public final class DisplayCategories {
    public static final int television = 1;

    private DisplayCategories() {
    }
}
