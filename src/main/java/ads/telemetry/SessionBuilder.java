/*
 * Builds Session messages: getters read the current instance directly, while setters copy it first
 * and then delegate to static setters on Session.
 */
package ads.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionBuilder( GeneratedMessageLite instance ) {
        super( instance );
    }

    /**
     * Reads without copyOnWrite, since a read cannot alter a message shared with one already
     * built.
     */
    public String getUrl() {
        return ((Session)this.instance).getUrl();
    }

    public String getToken() {
        return ((Session)this.instance).getToken();
    }

    public void setIconBytes( ByteString value ) {
        this.copyOnWrite();
        Session.setIconBytes( (Session)this.instance, value );
    }

    public void setUrl( String value ) {
        this.copyOnWrite();
        Session.setUrl( (Session)this.instance, value );
    }

    public void setToken( String value ) {
        this.copyOnWrite();
        Session.setToken( (Session)this.instance, value );
    }

    /**
     * ByteString counterpart of setToken, delegating to Session.setTokenBytes after the copy.
     */
    public void setTokenBytes( ByteString value ) {
        this.copyOnWrite();
        Session.setTokenBytes( (Session)this.instance, value );
    }
}
