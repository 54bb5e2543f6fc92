/*
 * Exposes steps of the Facebook SDK's InAppPurchaseEventManager. One goes through the manager's
 * public call; the others go through HiddenMembers, which runs the manager's hidden methods on its
 * INSTANCE with the given arguments. Each result is cast to the expected type, and an exception
 * from a step reaches the caller unwrapped.
 */
package billing;

import android.content.Context;

import app.util.HiddenMembers;

import com.facebook.appevents.iap.InAppPurchaseEventManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

/** The Facebook SDK's reads of Play's in-app billing service: purchases, history, classes, methods. */
public final class BillingHelper {
    /**
     * A shared instance; the methods keep no state of their own.
     */
    public static final BillingHelper instance = new BillingHelper();

    private static final Class<?> MANAGER = InAppPurchaseEventManager.class;

    private BillingHelper() {
    }

    public static ArrayList<String> getInAppPurchases(Object service, Context context) {
        return InAppPurchaseEventManager.getPurchasesInapp(context, service);
    }

    public Class<?> loadClass(Context context, String name) {
        // HiddenMembers matches by runtime types, so a null context or name fits any reference
        // parameter.
        return (Class<?>) HiddenMembers.call(MANAGER, "getClass", InAppPurchaseEventManager.INSTANCE, context, name);
    }

    public Method findMethod(Class<?> type, String name) {
        return (Method) HiddenMembers.call(MANAGER, "getMethod", InAppPurchaseEventManager.INSTANCE, type, name);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> filterPurchases(ArrayList<String> purchases) {
        return (ArrayList<String>) HiddenMembers.call(MANAGER, "filterPurchases", InAppPurchaseEventManager.INSTANCE, purchases);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getPurchaseHistory(Object service, Context context) {
        // The purchase type is always inapp here.
        return (ArrayList<String>) HiddenMembers.call(MANAGER, "getPurchaseHistory", InAppPurchaseEventManager.INSTANCE, context, service, "inapp");
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getPurchases(Context context, String type, Object service) {
        // The manager takes context, service and type in that order, unlike this method's own
        // parameters.
        return (ArrayList<String>) HiddenMembers.call(MANAGER, "getPurchases", InAppPurchaseEventManager.INSTANCE, context, service, type);
    }
}
