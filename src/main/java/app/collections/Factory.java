/*
 * A one-method factory whose create returns a new object on each call.
 */
package app.collections;

/** Makes a new instance each time it is asked, as a reflective constructor would. */
public interface Factory {
    Object create();
}
