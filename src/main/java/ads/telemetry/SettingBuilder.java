/*
 * Builder that sets the value of a Setting message, calling copyOnWrite before the static Setting
 * setter so the write lands on the builder's own instance.
 */
package ads.telemetry;

/**
 * Builder for {@link Setting}.
 */
public final class SettingBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
  public SettingBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }


  public final void setValue(int value) {
    copyOnWrite();
    Setting.setValue((Setting) instance, value);
  }
}
