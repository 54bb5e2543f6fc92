// Stand-in for an obfuscated name of protobuf-javalite's Internal.ListAdapter.Converter, whose one
// method was renamed b(); it hands the real interface's method on to it.
package com.google.protobuf;

public interface S_2 extends Internal.ListAdapter.Converter<Object, Object> {
    Object b(Object from);

    @Override
    default Object convert(Object from) {
        return b(from);
    }
}
