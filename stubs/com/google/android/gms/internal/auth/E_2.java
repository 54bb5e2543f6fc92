// Stand-in for an obfuscated Play services auth class: b, the token request's default options.
package com.google.android.gms.internal.auth;

import android.os.Bundle;

public class E_2 {
    public static final Bundle b = new Bundle();
}
