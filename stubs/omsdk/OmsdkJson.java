// Stand-in for a vendor copy of the Open Measurement SDK's JSON helper (an obfuscated OMSDK class):
// a view's geometry as the JSON object that the SDK sends, as the SDK's own copy makes it.
package omsdk;

import org.json.JSONObject;

public final class OmsdkJson {
    private OmsdkJson() {
    }

    public static JSONObject create(int width, int height, int x, int y) {
        return omid.OmidJson.create(width, height, x, y);
    }
}
