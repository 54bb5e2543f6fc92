// Stand-in for an obfuscated interface of Play services' measurement (analytics SDK): told a
// result as a Bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface c3_2 {
    void a(Bundle result);
}
