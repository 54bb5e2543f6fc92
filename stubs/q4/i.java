// Stand-in for the obfuscated name of an image decoder interface (Fresco's, as R8 renamed it): d
// decodes an encoded image.
package q4;

import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;

public interface i {
    CloseableImage d(EncodedImage encoded, int length, QualityInfo quality, ImageDecodeOptions options);
}
