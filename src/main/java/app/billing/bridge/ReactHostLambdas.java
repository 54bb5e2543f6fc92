package app.billing.bridge;

import com.facebook.react.runtime.ReactHostImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs one of ReactHostImpl's own task steps by its name; React Native 0.86.3 keeps them private.
 * What the step throws reaches the caller as it is.
 */
public final class ReactHostLambdas {
    private ReactHostLambdas() {
    }

    public static Object call(String name, Object... args) {
        for (Method method : ReactHostImpl.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                try {
                    return method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw ReactHostLambdas.<RuntimeException>rethrow(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("ReactHostImpl has no step " + name);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
