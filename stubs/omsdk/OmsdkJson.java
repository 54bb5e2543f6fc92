// Stand-in for a vendor copy of the Open Measurement SDK's JSON helper (an obfuscated OMSDK class):
// a view's geometry as the JSON object that the SDK sends.
package omsdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class OmsdkJson {
    private OmsdkJson() {
    }

    public static JSONObject create(int width, int height, int x, int y) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
