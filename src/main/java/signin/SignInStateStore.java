package signin;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in account's state, kept in the app's sign-in preferences. */
public final class SignInStateStore {
    static final String PREFERENCES = "com.google.android.gms.signin";

    private static SignInStateStore instance;

    private final SharedPreferences preferences;

    private SignInStateStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized SignInStateStore getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStateStore(context.getApplicationContext());
        }
        return instance;
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
