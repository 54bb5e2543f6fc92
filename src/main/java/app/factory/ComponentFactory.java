/*
 * Wraps a Firebase component's factory so that each creation shows as a named systrace section.
 * create opens the section and delegates to the wrapped component's factory. It closes the section
 * in finally, so a throwing factory still ends it on the same thread.
 */
package app.factory;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

/**
 * A component's factory that makes the wrapped component through its own factory, inside a trace
 * section named after the component.
 */
@SuppressWarnings({"rawtypes"})
public final class ComponentFactory implements com.google.firebase.components.ComponentFactory {
    public final String name;
    public final int kind;
    public final Component component;

    public ComponentFactory(String name, int kind, Component component) {
        this.name = name;
        this.kind = kind;
        this.component = component;
    }

    @Override
    public Object create(ComponentContainer container) {
        Trace.beginSection(name);
        try {
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
