// Stand-in for an obfuscated interface that the app's callbacks implement; none of its members is
// called here.
package W;

public interface l {
}
