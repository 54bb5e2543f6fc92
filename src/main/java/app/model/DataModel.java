package app.model;

/** A model that the app's stores keep. */
public interface DataModel {
}
