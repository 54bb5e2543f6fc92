/*
 * Checks that ThreadLocalValueFactory, given a numeric kind, hands each thread one value made on
 * first read. Repeated reads in a thread give the same instance, and another thread gets a
 * different one. The kinds give an AES-GCM or ChaCha20-Poly1305 cipher, a SecureRandom, a
 * sixteen-element double array, or a fallback value for an unknown kind. One kind gives a state
 * that G7_2.c holds under its thread.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.flags.BufferPoolHolder;
import com.google.android.gms.internal.measurement.G7_2;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicReference;
import javax.crypto.Cipher;
import org.junit.Test;
import values.FallbackValue;

/** Per-thread values: one of each kind per thread, made on the thread's first read. */
public class ThreadLocalValueFactoryTest {
    /**
     * The read runs on a fresh thread. join makes the test wait for that thread to finish, so the
     * value it set is visible when returned.
     */
    private static Object onOtherThread(ThreadLocalValueFactory local) throws InterruptedException {
        AtomicReference<Object> value = new AtomicReference<>();
        Thread thread = new Thread(() -> value.set(local.get()));
        thread.start();
        thread.join();
        return value.get();
    }

    @Test
    public void eachThreadGetsItsOwnValueOfTheKind() throws Exception {
        ThreadLocalValueFactory ciphers = new ThreadLocalValueFactory(5);
        Cipher cipher = (Cipher) ciphers.get();
        assertEquals("AES/GCM/NoPadding", cipher.getAlgorithm());
        assertSame(cipher, ciphers.get());
        assertNotSame(cipher, onOtherThread(ciphers));

        assertEquals("ChaCha20-Poly1305", ((Cipher) new ThreadLocalValueFactory(6).get()).getAlgorithm());
        assertTrue(new ThreadLocalValueFactory(8).get() instanceof SecureRandom);
        // The buffer pool's shared thread-local is expected to give 16384-byte buffers.
        assertEquals(16384, ((ByteBuffer) BufferPoolHolder.bufferLocal.get()).capacity());
        assertEquals(16, ((double[]) new ThreadLocalValueFactory(2).get()).length);
        assertTrue(new ThreadLocalValueFactory(99).get() instanceof FallbackValue);

        Object state = new ThreadLocalValueFactory(14).get();
        // Kind 14's value is looked up by the current thread while the test holds G7_2.c's
        // monitor.
        synchronized (G7_2.c) {
            assertSame(state, G7_2.c.get(Thread.currentThread()));
        }
    }
}
