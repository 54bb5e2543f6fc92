// Stand-in for an obfuscated class that R8 merged several libraries' statics into: React Native
// Firebase keeps the application context in field b; the video source turns a JavaScript array into
// a list (n); the serializer lookup asks for generated serializers (y, l: this build compiles no
// class with a serialization plugin, so there are none) and for the type arguments' ones (z: the
// contextual ones registered by hand).
package com.google.android.gms.internal.auth;

import android.content.Context;

import com.facebook.react.bridge.ReadableArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import modules.FilterConfig;
import serialization.TypeUtils;
import serializers.DataModel;

public class l {
    public static Context b;

    public static List<Object> n(ReadableArray array) {
        return array == null ? new ArrayList<>() : array.toArrayList();
    }

    public static DataModel y(KClass<?> type) {
        return null;
    }

    public static List<DataModel> z(FilterConfig config, List<KType> types, boolean nullable) {
        List<DataModel> found = new ArrayList<>();
        for (KType type : types) {
            DataModel model = config.findContextual(TypeUtils.classOf(type), Collections.emptyList());
            if (model == null) {
                return null;
            }
            found.add(model);
        }
        return found;
    }

    public static DataModel l(KClass<?> type, List<DataModel> argumentSerializers, Function0<?> elementClassifier) {
        return null;
    }
}
