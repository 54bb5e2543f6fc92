// Stand-in for an obfuscated permission listener interface: told the results of a permission
// request; true when no requests remain.
package b1;

public interface b_2 {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
