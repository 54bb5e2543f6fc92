/*
 * Builds Profile messages: each setter first calls copyOnWrite so that a message already returned
 * by build() is not changed, then passes the value to the matching static setter on Profile.
 */
package ads.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileBuilder( GeneratedMessageLite instance ) {
        super( instance );
    }

    public void setSource( AdFormat value ) {
        // Must come before the write, because the wrapped instance may still be shared with a
        // built message.
        this.copyOnWrite();
        // The cast assumes the builder was created around a Profile; any other message type throws
        // ClassCastException here.
        Profile.setSource( (Profile)this.instance, value );
    }

    /**
     * Takes raw bytes instead of a String; any checking of them happens in Profile.
     */
    public void setIdBytes( ByteString value ) {
        this.copyOnWrite();
        Profile.setIdBytes( (Profile)this.instance, value );
    }

    public void setOption( Option value ) {
        this.copyOnWrite();
        Profile.setOption( (Profile)this.instance, value );
    }

    public void setRoute( Route value ) {
        this.copyOnWrite();
        Profile.setRoute( (Profile)this.instance, value );
    }

    public void setNameBytes( ByteString value ) {
        this.copyOnWrite();
        Profile.setNameBytes( (Profile)this.instance, value );
    }

    public void setRegion( Region value ) {
        this.copyOnWrite();
        Profile.setRegion( (Profile)this.instance, value );
    }

    public void setTokenBytes( ByteString value ) {
        this.copyOnWrite();
        Profile.setTokenBytes( (Profile)this.instance, value );
    }

    public void setTimeout( Timeout value ) {
        this.copyOnWrite();
        Profile.setTimeout( (Profile)this.instance, value );
    }

    public void setName( String value ) {
        this.copyOnWrite();
        Profile.setName( (Profile)this.instance, value );
    }

    public void setPolicy( Policy value ) {
        this.copyOnWrite();
        Profile.setPolicy( (Profile)this.instance, value );
    }

    /**
     * Follows the same copy-then-delegate order as every other setter in this builder.
     */
    public void setDescriptionBytes( ByteString value ) {
        this.copyOnWrite();
        Profile.setDescriptionBytes( (Profile)this.instance, value );
    }
}
