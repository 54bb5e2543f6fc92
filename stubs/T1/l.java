// Stand-in for an obfuscated file callback interface: a is handed a downloaded file.
package T1;

public interface l {
    void a(java.io.File file);
}
