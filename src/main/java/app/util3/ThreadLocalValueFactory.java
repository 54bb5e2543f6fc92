/*
 * Supplies per-thread values for a ThreadLocal, where kind chooses what each thread gets.
 * ThreadLocal calls initialValue lazily on a thread's first get when no set came first, so each
 * thread builds its own instance. Nothing is shared across threads except the registration map
 * used by kind 14. Values include boxed zeros and flags, scratch buffers, ciphers, random
 * generators and helper objects, so callers must cast the result of get to the type their kind
 * yields.
 */
package app.util3;

import android.text.TextPaint;

import app.flags.BufferPoolHolder;

import com.google.android.gms.internal.ads.VD;
import com.google.android.gms.internal.ads.bB;
import com.google.android.gms.internal.ads.gu;
import com.google.android.gms.internal.ads.lB;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.internal.measurement.G7_2;
import com.google.android.gms.internal.measurement.U7_2;
import com.google.android.gms.internal.measurement.n5_2;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.Random;

import javax.crypto.Cipher;

import values.FallbackValue;

public final class ThreadLocalValueFactory extends ThreadLocal {
    public final int kind;

    public ThreadLocalValueFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0 -> {
                return 0L;
            }
            case 1 -> {
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                return new TextPaint(1);
            }
            case 2 -> {
                return new double[16];
            }
            case 3 -> {
                return false;
            }
            case 4 -> {
                return ByteBuffer.allocate(32);
            }
            case 5 -> {
                try {
                    // Cipher kinds 5, 9, 10, 11 and 12 all ask VD.b.a.zza for a transformation by
                    // name. Each turns a GeneralSecurityException into an IllegalStateException,
                    // which propagates out of the ThreadLocal's get.
                    return (Cipher) VD.b.a.zza("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 6 -> {
                try {
                    Cipher cipher = (Cipher) VD.b.a.zza("ChaCha20-Poly1305");
                    // Unlike kind 5, any failure here yields null: both a GeneralSecurityException
                    // and a cipher that bB.b rejects give the thread a null value. ThreadLocal
                    // stores that null, so later gets on the same thread return null without
                    // retrying.
                    if (bB.b(cipher)) {
                        return cipher;
                    }
                    return null;
                } catch (GeneralSecurityException e) {
                    return null;
                }
            }
            case 7 -> {
                try {
                    Cipher cipher = (Cipher) VD.b.a.zza("AES/GCM-SIV/NoPadding");
                    // Handling is mixed here: a cipher that lB.b rejects yields null, but a
                    // GeneralSecurityException still throws IllegalStateException.
                    if (lB.b(cipher)) {
                        return cipher;
                    }
                    return null;
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 8 -> {
                Provider saProvider = null;
                // only the first three provider names are tried
                for (int i = 0; i < 3; i++) {
                    saProvider = Security.getProvider(gu.h[i]);
                    if (saProvider != null) break;
                }
                Random options = null;
                // If a provider was found but cannot supply SHA1PRNG, options stays null and the
                // Conscrypt path below is tried instead.
                if (saProvider != null) {
                    try {
                        options = SecureRandom.getInstance("SHA1PRNG", saProvider);
                    } catch (GeneralSecurityException ignored) {
                    }
                }
                if (options == null) {
                    Provider conscryptProvider;
                    try {
                        // Conscrypt is looked up by reflection, so a missing class or method just
                        // leads to the platform default SecureRandom.
                        conscryptProvider = (Provider) Class.forName("org.conscrypt.Conscrypt")
                                .getMethod("newProvider")
                                .invoke(null);
                    } catch (ClassNotFoundException | NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException ignored) {
                        conscryptProvider = null;
                    }
                    if (conscryptProvider != null) {
                        try {
                            options = SecureRandom.getInstance("SHA1PRNG", conscryptProvider);
                        } catch (GeneralSecurityException ignored) {
                            // Conscrypt being present but lacking SHA1PRNG also falls back to the
                            // default, so options is never null once this block ends.
                            options = new SecureRandom();
                        }
                    } else {
                        options = new SecureRandom();
                    }
                }
                // Draws one value so that any self-seeding happens now, during initialisation,
                // rather than at the caller's first use.
                options.nextLong();
                return options;
            }
            case 9 -> {
                try {
                    return (Cipher) VD.b.a.zza("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 10 -> {
                try {
                    return (Cipher) VD.b.a.zza("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 11 -> {
                try {
                    return (Cipher) VD.b.a.zza("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 12 -> {
                try {
                    return (Cipher) VD.b.a.zza("AES/ECB/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 13 -> {
                E_2 lock = new E_2();
                lock.a = 0;
                return lock;
            }
            case 14 -> {
                n5_2.e(Thread.currentThread());
                U7_2 threadState = new U7_2();
                threadState.a = false;
                threadState.b = null;
                Thread thread = Thread.currentThread();
                // The new state is registered under the current thread in the shared map G7_2.c,
                // guarded by that map's own lock because several threads may initialise at once.
                // Since initialValue runs once per thread unless remove is called, each thread
                // normally adds one entry.
                synchronized (G7_2.c) {
                    G7_2.c.put(thread, threadState);
                }
                return threadState;
            }
            case 15 -> {
                return new Random();
            }
            case 16 -> {
                ThreadLocalValueFactory local = BufferPoolHolder.bufferLocal;
                // Each thread gets its own buffer of 16384 bytes, or 16 KiB.
                return ByteBuffer.allocate(16384);
            }
        }
        // Kinds outside 0 to 16, such as 17 or -1, reach this line and get a new FallbackValue.
        return new FallbackValue();
    }
}
