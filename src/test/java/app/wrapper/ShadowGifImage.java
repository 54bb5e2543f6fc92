package app.wrapper;

import com.facebook.animated.gif.GifImage;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part for Fresco's GIF decoder, whose parser is native code that only the device has. */
@Implements(GifImage.class)
public class ShadowGifImage {
    @Implementation
    protected static GifImage createFromByteBuffer(ByteBuffer buffer, ImageDecodeOptions options) {
        return new GifImage();
    }
}
