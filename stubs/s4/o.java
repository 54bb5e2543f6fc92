// Stand-in for an obfuscated interface: f gives the value held for a container.
package s4;

public interface o {
    Object f(P3.X_2 container);
}
