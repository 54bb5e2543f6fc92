// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK): the
// service's worker; o runs its pending work, counted in runs.
package U3;

public class W_2 {
    public int runs;

    public void o() {
        runs++;
    }
}
