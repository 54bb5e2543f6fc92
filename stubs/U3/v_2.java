// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK): an event
// parcel.
package U3;

public class v_2 {
}
