/*
 * Edits a ConfigMessage held by the inherited builder state. Every setter rejects null, because
 * the ConfigMessage setters call getClass on their argument and so throw NullPointerException.
 * Clearers reset a string field to the empty string. Only name, value and key can be cleared
 * through this builder.
 */
package ads.telemetry;

/**
 * Each mutator forwards to a ConfigMessage static setter or clearer.
 */
public final class ConfigMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Reads only, so no copy is made.
   */
  public Source getSource() {
    // When no source was set, ConfigMessage returns the Source default instance, so this never
    // yields null.
    return ((ConfigMessage)instance).getSource();
  }
  public void setName(String name_) {
    // Copies the instance first when a built message may still share it, so earlier results stay
    // unchanged.
    copyOnWrite();
    ConfigMessage.setName((ConfigMessage)instance, name_);
  }
  public void setValue(String value_) { copyOnWrite();
    ConfigMessage.setValue((ConfigMessage)instance, value_); }
  public void setKey(String key_) {
    copyOnWrite();
    ConfigMessage.setKey((ConfigMessage)instance, key_);
  }

  public void setUrl(String url_) {
    copyOnWrite();
    ConfigMessage.setUrl((ConfigMessage)instance, url_);
  }

  public void setLabel(String label_) {
    copyOnWrite();
    ConfigMessage.setLabel((ConfigMessage)instance, label_);
  }

  /**
   * A null source throws NullPointerException only after copyOnWrite has already run.
   */
  public void setSource(Source source_) {
    copyOnWrite();
    ConfigMessage.setSource((ConfigMessage)instance, source_);
  }

  public void setPath(String path_) {
    copyOnWrite();
    ConfigMessage.setPath((ConfigMessage)instance, path_);
  }

  public void setTag(String tag_) {
    copyOnWrite();
    ConfigMessage.setTag((ConfigMessage)instance, tag_);
  }

  /**
   * Resets the name to the empty string in the copy, so a later build reports an empty name.
   */
  public void clearName() {
    copyOnWrite();
    ConfigMessage.clearName((ConfigMessage)instance);
  }

  public void clearValue() {
    copyOnWrite();
    ConfigMessage.clearValue((ConfigMessage)instance);
  }

  public void clearKey() {
    copyOnWrite();
    ConfigMessage.clearKey((ConfigMessage)instance);
  }

  /**
   * Stores the ByteString as given; null throws NullPointerException through getClass in
   * ConfigMessage.setData.
   */
  public void setData(com.google.protobuf.ByteString data_) {
    copyOnWrite();
    ConfigMessage.setData((ConfigMessage)instance, data_);
  }

  /**
   * Must receive the ConfigMessage default instance; any other type makes every accessor throw
   * ClassCastException.
   */
  public ConfigMessageBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
