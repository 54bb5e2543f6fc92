// Stand-in for an obfuscated Facebook login step: hands an activity's result on to a callback.
package com.facebook.login;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;

public class v_2 {
    private final Function1<ActivityResult, ?> callback;

    public v_2(Function1<ActivityResult, ?> callback) {
        this.callback = callback;
    }

    public Object invoke(ActivityResult result) {
        return callback.invoke(result);
    }
}
