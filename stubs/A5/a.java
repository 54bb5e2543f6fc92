// Stand-in for a class that R8 made of the app's repeated string building (an outline): h appends a
// number and a text to the builder and gives the whole text.
package A5;

public final class a {
    private a() {
    }

    public static String h(int number, String text, StringBuilder builder) {
        return builder.append(number).append(text).toString();
    }
}
