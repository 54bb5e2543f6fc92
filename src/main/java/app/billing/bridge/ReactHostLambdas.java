package app.billing.bridge;

import com.facebook.react.runtime.ReactHostImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs one of ReactHostImpl's own task steps by its name; React Native 0.86.3 keeps them private.
 */
final class ReactHostLambdas {
    private ReactHostLambdas() {
    }

    static Object call(String name, Object... args) throws Exception {
        for (Method method : ReactHostImpl.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                try {
                    return method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof Exception) {
                        throw (Exception) e.getCause();
                    }
                    throw (Error) e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
