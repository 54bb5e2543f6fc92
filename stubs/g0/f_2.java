// Stand-in for an obfuscated interface that the app's callbacks implement; none of its members is
// called here.
package g0;

public interface f_2 {
}
