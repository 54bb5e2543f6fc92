package app.animation;

/** The base of the app's view animations; DefaultViewAnimation is the one that adds nothing. */
public abstract class ViewAnimation {
}
