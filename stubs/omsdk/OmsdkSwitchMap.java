// Stand-in for a vendor copy of the Open Measurement SDK's switch map over its device categories
// (an obfuscated OMSDK class, as javac makes one for a switch on an enum): a category's ordinal
// gives its case, 1 for connected TV, 2 for mobile, 3 for other.
package omsdk;

public final class OmsdkSwitchMap {
    public static final int[] ordinals = {1, 2, 3};

    private OmsdkSwitchMap() {
    }
}
