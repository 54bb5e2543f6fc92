/*
 * Shared singleton ViewAnimation that adds nothing to its superclass.
 */
package app.view;

import app.animation.ViewAnimation;

public final class DefaultViewAnimation extends ViewAnimation {
    public static final DefaultViewAnimation INSTANCE = new DefaultViewAnimation();
}
