/*
 * Builder for a Settings message. Each setter copies the wrapped instance before it writes through
 * Settings' static setters.
 */
package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SettingsMessageBuilder( GeneratedMessageLite instance ) {
        super( instance );
    }

    /**
     * Reads without copyOnWrite, so this shows the builder's current state and changes nothing.
     */
    public Attributes getAttributes() {
        return ((Settings)this.instance).getAttributes();
    }

    public void setName( String value ) {
        this.copyOnWrite();
        // Settings.setName calls getClass on the value, so a null name throws NullPointerException
        // after the copy but before anything is stored.
        Settings.setName( (Settings)this.instance, value );
    }

    /**
     * Replaces the whole attributes message rather than merging it field by field.
     */
    public void setAttributes( Attributes value ) {
        this.copyOnWrite();
        // As with the name, a null value throws inside Settings.setAttributes.
        Settings.setAttributes( (Settings)this.instance, value );
    }

    public void setMode( Mode value ) {
        this.copyOnWrite();
        Settings.setMode( (Settings)this.instance, value );
    }
}
