// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK, as the app
// was built against it): a request whose payload m a parcel is made from.
package U3;

public class g0_2 {
    public final Object m;

    public g0_2(Object m) {
        this.m = m;
    }
}
