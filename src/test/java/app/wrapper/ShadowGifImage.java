/*
 * Replaces GifImage's static factory under Robolectric, which lets a GIF be decoded on the host.
 * It also builds an encoded GIF for tests to pass to a decoder. The factory ignores its buffer and
 * options and returns an empty GifImage. The encoded image holds the GIF89a header padded with
 * zeros, kept in a heap PooledByteBuffer that exposes its array through getByteBuffer.
 */
package app.wrapper;

import com.facebook.animated.gif.GifImage;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.EncodedImage;
import java.nio.ByteBuffer;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part for Fresco's GIF decoder, whose parser is native code that only the device has. */
@Implements(GifImage.class)
public class ShadowGifImage {
    @Implementation
    protected static GifImage createFromByteBuffer(ByteBuffer buffer, ImageDecodeOptions options) {
        return new GifImage();
    }

    /** A GIF's bytes as Fresco's pool holds them, on the heap. */
    public static EncodedImage encodedGif() {
        // Arrays.copyOf pads the six header bytes with zeros up to 22.
        byte[] gif = Arrays.copyOf("GIF89a".getBytes(), 22);
        PooledByteBuffer buffer = new PooledByteBuffer() {
            @Override
            public int size() {
                return gif.length;
            }

            @Override
            public byte read(int offset) {
                return gif[offset];
            }

            @Override
            public int read(int offset, byte[] target, int targetOffset, int length) {
                return 0;
            }

            @Override
            public long getNativePtr() {
                return 0L;
            }

            @Override
            public ByteBuffer getByteBuffer() {
                // Each call wraps the same array without copying it, so every reader sees the same
                // bytes.
                return ByteBuffer.wrap(gif);
            }

            @Override
            public void close() {
            }

            @Override
            public boolean isClosed() {
                return false;
            }
        };
        // CloseableReference.of wraps the buffer in the reference form that EncodedImage holds.
        return new EncodedImage(CloseableReference.of(buffer));
    }
}
