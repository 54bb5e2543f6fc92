// Stand-in for an obfuscated react-native-screens value that the app hands to
// ScreenDummyLayoutHelper (its field f).
package L7;

public class a {
    public static Object c;
}
