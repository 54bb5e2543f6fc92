// Stand-in for Fresco's bitmap frame cache interface under R8's name, with the signatures that R8
// trimmed (the app was built with Fresco inside it): a frame prepared (c) or rendered (h), the frame
// to fall back on (d), the bitmap to reuse (e), whether a frame is held (i), the cached frame (k).
package F0;

import android.graphics.Bitmap;
import com.facebook.common.references.CloseableReference;

public interface b_2 {
    void c(int frameNumber, CloseableReference<Bitmap> bitmapReference);

    CloseableReference<Bitmap> d();

    CloseableReference<Bitmap> e();

    void h(int frameNumber, CloseableReference<Bitmap> bitmapReference);

    boolean i(int frameNumber);

    CloseableReference<Bitmap> k(int frameNumber);

    void clear();
}
