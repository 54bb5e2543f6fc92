/*
 * Holds two Firebase helpers on one shared stateless instance. wrapComponents rebuilds a
 * registrar's component list, wrapping each named component's factory. then() is a Tasks
 * continuation that turns a Bundle result into NotificationData when it carries an Intent.
 */
package app.messaging;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.factory.ComponentFactory;
import app.notification.NotificationData;

public final class NotificationContinuation implements Continuation {
    public static final NotificationContinuation INSTANCE = new NotificationContinuation();

    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        List components = componentRegistrar.getComponents();
        ArrayList arrayList = new ArrayList();
        Iterator it = components.iterator();
        while (it.hasNext()) {
            Component componentDescriptor = (Component) it.next();
            String str = componentDescriptor.getName();
            if (str != null) {
                // Only components with a name are wrapped, and the wrapper gets the name, the code
                // 3 and the original. Unnamed ones are added unchanged, and order is kept.
                componentDescriptor = componentDescriptor.withFactory(new ComponentFactory(str, 3, componentDescriptor));
            }
            arrayList.add(componentDescriptor);
        }
        return arrayList;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // getResult throws if the task failed, so failures reach the next stage. A result with no
        // notification_data entry yields null, not an exception.
        Intent intent = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
        if (intent != null) {
            return new NotificationData(intent);
        }
        return null;
    }
}
