// Stand-in for an obfuscated library type, the target that ParcelUtils' abstract handle step takes;
// nothing in the app implements that step.
package x4;

public interface ScrollTarget {
}
