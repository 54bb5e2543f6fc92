// Stand-in for an obfuscated Play services interface: the value a request gets when it names none.
package com.google.android.gms.common.internal;

import request.RequestParams;

public interface n_2 {
    Object getNullValue(RequestParams key);
}
