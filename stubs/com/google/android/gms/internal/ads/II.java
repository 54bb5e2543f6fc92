// Stand-in for Google Mobile Ads' copy of a media codec list (ad SDK): whether a codec supports (a)
// or requires (f) a feature, how many codecs there are (zza_4), one of them (zzb), and whether secure
// decoders are listed on their own (zze).
package com.google.android.gms.internal.ads;

import android.media.MediaCodecInfo;

public interface II {
    boolean a(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean f(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    int zza_4();

    MediaCodecInfo zzb(int index);

    boolean zze();
}
