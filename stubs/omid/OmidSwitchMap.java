// Stand-in for the Open Measurement SDK's switch map over its device categories (an obfuscated
// OMID class, as javac makes one for a switch on an enum): a category's ordinal gives its case, 1
// for connected TV, 2 for mobile, 3 for other.
package omid;

public final class OmidSwitchMap {
    public static final int[] ordinals = {1, 2, 3};

    private OmidSwitchMap() {
    }
}
