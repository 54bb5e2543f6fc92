// Stand-in for an obfuscated Play services auth interface: the account manager service's binder
// interface (com.google.android.auth.IAuthManagerService).
package com.google.android.gms.internal.auth;

import android.os.IInterface;

public interface M_2 extends IInterface {
}
