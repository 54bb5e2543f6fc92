package app.keys;

/** The key of a record in the app's stores. */
public interface DataKey {
}
