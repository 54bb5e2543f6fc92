// Stand-in for a string helper that R8 placed under an obfuscated name in media3's package, as the
// app's code was built against it: B appends two label-value pairs.
package androidx.media3.exoplayer.audio;

public class k {
    public static void B(StringBuilder builder, String label, String value, String label2, String value2) {
        builder.append(label).append(value).append(label2).append(value2);
    }
}
