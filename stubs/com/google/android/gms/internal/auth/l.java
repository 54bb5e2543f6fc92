// Stand-in for an obfuscated class that R8 merged several libraries' statics into: React Native
// Firebase keeps the application context in field b; the video source turns a JavaScript array into
// a list (n); the serializer lookup asks kotlinx.serialization for a class's serializer (y), for a
// parametrized class's one from its arguments' (l), and for the type arguments' ones (z: each
// looked up as the app looks up a type's serializer).
package com.google.android.gms.internal.auth;

import android.content.Context;

import com.facebook.react.bridge.ReadableArray;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import modules.FilterConfig;
import app.source.SourceUtilsKt;

public class l {
    public static Context b;

    public static List<Object> n(ReadableArray array) {
        return array == null ? new ArrayList<>() : array.toArrayList();
    }

    public static KSerializer<?> y(KClass<?> type) {
        return SerializersKt.serializerOrNull(type);
    }

    public static List<KSerializer<?>> z(FilterConfig config, List<KType> types, boolean nullable) {
        List<KSerializer<?>> found = new ArrayList<>();
        for (KType type : types) {
            KSerializer<?> model = SourceUtilsKt.findSerializer(config, type, nullable);
            if (model == null) {
                return null;
            }
            found.add(model);
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    public static KSerializer<?> l(KClass<?> type, List<KSerializer<?>> argumentSerializers, Function0<?> elementClassifier) {
        return SerializersKt.parametrizedSerializerOrNull((KClass<Object>) type, (List<KSerializer<Object>>) (List<?>) argumentSerializers,
                (Function0<KClassifier>) elementClassifier);
    }
}
