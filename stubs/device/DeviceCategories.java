// Stand-in for the Open Measurement SDK's device categories (an obfuscated OMID enum that R8 made
// into ints, each its ordinal plus one): connected TV.
package device;

public final class DeviceCategories {
    public static final int television = 1;

    private DeviceCategories() {
    }
}
