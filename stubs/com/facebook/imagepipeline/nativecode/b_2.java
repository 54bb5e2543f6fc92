// Stand-in for an obfuscated class that R8 placed under Fresco's names: d reads automatic advanced
// matching rules into the Facebook SDK's rule set.
package com.facebook.imagepipeline.nativecode;

import com.facebook.appevents.aam.MetadataRule;

import org.json.JSONObject;

public class b_2 {
    public static void d(JSONObject rules) {
        MetadataRule.updateRules(rules.toString());
    }
}
