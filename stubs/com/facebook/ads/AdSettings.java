// Stand-in for Meta Audience Network's AdSettings (ad SDK, not rebuilt here): keeps the data
// processing options that the app sets, as the SDK would send them with its ad requests.
package com.facebook.ads;

public class AdSettings {
    private static String[] dataProcessingOptions = new String[0];

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options.clone();
    }
}
