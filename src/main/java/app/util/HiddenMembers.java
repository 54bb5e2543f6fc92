/*
 * Finds members of a library class by reflection and runs them with accessibility forced on, so
 * callers can reach steps and fields that the library hides. call and construct scan the declared
 * members for one whose parameter count and types accept the given arguments, through fits and
 * box. get and set go through field. Every member is opened with setAccessible before use. A
 * failed lookup surfaces as IllegalStateException, while an exception thrown inside the member is
 * rethrown unwrapped through rethrow, checked or not. type and proxy supply a hidden class and an
 * instance of a hidden interface for these calls.
 */
package app.util;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

/**
 * Reaches a member that its library keeps private or package-private (a lambda's step, a field, a
 * constructor), as the app's code, built with R8, called it directly. The member is looked up on
 * its owning class by name and by the arguments given; what it throws reaches the caller as it is.
 */
public final class HiddenMembers {
    private HiddenMembers() {
    }

    /** Runs a step by its name: a static one with args, an instance one on args[0] with the rest. */
    public static Object call(Class<?> owner, String name, Object... args) {
        // Only methods declared on owner itself are scanned, not inherited ones. The first one
        // whose name and arguments fit wins, in whatever order getDeclaredMethods returns them.
        for (Method method : owner.getDeclaredMethods()) {
            boolean isStatic = Modifier.isStatic(method.getModifiers());
            int skip = isStatic ? 0 : 1;
            // fits runs before args[0] is read, so an instance method called with no args is
            // rejected by its count (0 against -1) instead of failing on an empty array. For an
            // instance method args[0] must be an owner instance: call(T, "m", t, 5) runs t.m(5).
            if (!method.getName().equals(name) || !fits(method, args, skip)
                    || (!isStatic && !owner.isInstance(args[0]))) {
                continue;
            }
            // For an instance method the receiver is dropped from the arguments; for a static one,
            // rest is a full copy.
            Object[] rest = new Object[args.length - skip];
            System.arraycopy(args, skip, rest, 0, rest.length);
            try {
                return open(method).invoke(isStatic ? null : args[0], rest);
            } catch (InvocationTargetException e) {
                // Throws the member's own exception as it is. The throw keyword only satisfies the
                // compiler, since rethrow never returns.
                throw HiddenMembers.<RuntimeException>rethrow(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Reached when no declared method matched both the name and the arguments.
        throw new IllegalStateException(owner.getName() + " has no step " + name);
    }

    /** A class by its name, for an owner that its library keeps package-private. */
    public static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An instance of a package-private interface (type), for a library step that takes one: each of
     * its calls runs target's public method of the same name.
     */
    public static Object proxy(Class<?> type, Object target) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            // A target method is chosen by name and parameter count only, not by types. The first
            // match in getMethods order runs.
            for (Method own : target.getClass().getMethods()) {
                if (own.getName().equals(method.getName()) && own.getParameterCount() == method.getParameterCount()) {
                    try {
                        return own.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            // With no public match, the interface's method runs on target itself. This works for
            // Object's equals, hashCode and toString, which the proxy passes in as Object's
            // methods.
            return method.invoke(target, args);
        });
    }

    /** Makes an instance through the owner's constructor that takes args. */
    @SuppressWarnings("unchecked")
    public static <T> T construct(Class<T> owner, Object... args) {
        // As in call, the first declared constructor whose parameters accept args is used.
        for (Constructor<?> constructor : owner.getDeclaredConstructors()) {
            if (fits(constructor, args, 0)) {
                try {
                    return (T) open(constructor).newInstance(args);
                } catch (InvocationTargetException e) {
                    throw HiddenMembers.<RuntimeException>rethrow(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(owner.getName() + " has no constructor for these arguments");
    }

    /** Reads a field of target (null for a static field). */
    public static Object get(Class<?> owner, Object target, String name) {
        try {
            return field(owner, name).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes a field of target (null for a static field). */
    public static void set(Class<?> owner, Object target, String name, Object value) {
        try {
            field(owner, name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> owner, String name) {
        try {
            // getDeclaredField looks only at owner, so a field inherited from a superclass is not
            // found.
            return open(owner.getDeclaredField(name));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(owner.getName() + " has no field " + name);
        }
    }

    private static boolean fits(Executable executable, Object[] args, int skip) {
        Class<?>[] types = executable.getParameterTypes();
        if (types.length != args.length - skip) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args[i + skip];
            // A null fits any reference parameter but no primitive one. Otherwise the argument
            // must be an instance of the parameter type, boxed for primitives. There is no
            // widening: an Integer fits int but not long.
            if (arg == null ? types[i].isPrimitive() : !box(types[i]).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        // Parameters are never void, so a primitive that is none of the six above is byte or
        // short.
        return type == byte.class ? Byte.class : Short.class;
    }

    private static <T extends AccessibleObject> T open(T member) {
        member.setAccessible(true);
        return member;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable, checked ones too, leaves here
        // without being wrapped.
        throw (T) thrown;
    }
}
