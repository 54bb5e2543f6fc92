// Stand-in for an obfuscated lambda class that R8 placed in React Native's package: kind 2 gives the
// classifier of the first of a list of types (a parametrized serializer's element class).
package com.facebook.react.uimanager;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public class d0_2 implements Function0<Object> {
    public final Object target;
    public final int kind;

    public d0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((List<?>) target).isEmpty() ? null : ((KType) ((List<?>) target).get(0)).getClassifier();
    }
}
