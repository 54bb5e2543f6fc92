// Stand-in for an obfuscated ad request (ad SDK): made from a response and its bytes, with a count
// (b); i sends it, which marks it sent here.
package A4;

import com.google.android.gms.internal.ads.mw;

public class t_2 {
    public final mw response;
    public final byte[] bytes;
    public int b;
    public boolean sent;

    public t_2(mw response, byte[] bytes) {
        this.response = response;
        this.bytes = bytes;
    }

    public void i() {
        sent = true;
    }
}
