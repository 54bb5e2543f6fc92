// Stand-in for the Facebook SDK's result callback (obfuscated name, as the app was built against it):
// a success with its result, a cancel, or an error (h).
package com.facebook;

public interface u_2 {
    void onSuccess(Object result);

    void onCancel();

    void h(x_2 error);
}
