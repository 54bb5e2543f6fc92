/*
 * Holds a type code plus width and height, built either directly or from a zzs request config.
 */
package app.util3;

import com.google.android.gms.ads.internal.client.zzs;

public final class AdSizeConfig {
    public int type = 0;
    public int height = 0;
    public int width = 0;

    public AdSizeConfig() {
    }

    public static AdSizeConfig fromRequestConfig(zzs requestConfig) {
        // Checks run in order and the first match wins: zzd gives type 3, otherwise zzi gives type
        // 2, otherwise zzh gives type 0. Type 1 is used only when all three are false, with width
        // taken from zzf_2 and height from zzc_2.
        if (requestConfig.zzd) return new AdSizeConfig(3, 0, 0);
        if (requestConfig.zzi) return new AdSizeConfig(2, 0, 0);
        if (requestConfig.zzh) return new AdSizeConfig(0, 0, 0);
        int width = requestConfig.zzf_2;
        int height = requestConfig.zzc_2;
        return new AdSizeConfig(1, width, height);
    }

    public boolean isTypeThree() {
        return this.type == 3;
    }

    public AdSizeConfig(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    /**
     * Height comes before width here and the boolean is ignored. So (1, 320, 50, false) gives
     * height 320 and width 50, while the three-argument (1, 320, 50) gives width 320 and height
     * 50.
     */
    public AdSizeConfig(int type, int height, int width, boolean unused) {
        this.type = type;
        this.height = height;
        this.width = width;
    }
}
