// Stand-in for an obfuscated Tink constant holder inside Google Mobile Ads (ad SDK): h names the
// security providers to prefer, best first. Its signal hash steps: the rolling hash of a window of
// words (R, with e the base's power), a window's words (A) and a bounded queue of the smallest
// hashes (P).
package com.google.android.gms.internal.ads;

import java.util.PriorityQueue;

public class gu {
    private static final long OFFSET = 2147483647L;
    private static final long MODULUS = 1073807359L;
    private static final long BASE = 16785407L;

    public static final String[] h = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};

    public static void C(int code, String where, Throwable error) {
    }

    public static long R(int size, String[] words) {
        long hash = 0;
        for (int i = 0; i < size; i++) {
            hash = (hash * BASE % MODULUS + (fu.c(words[i]) + OFFSET) % MODULUS) % MODULUS;
        }
        return hash;
    }

    public static long e(int exponent, long base) {
        long power = 1;
        for (int i = 0; i < exponent; i++) {
            power = power * base % MODULUS;
        }
        return power;
    }

    public static String A(String[] words, int start, int size) {
        return String.join(" ", java.util.Arrays.copyOfRange(words, start, start + size));
    }

    public static void P(int capacity, long hash, String words, int length, PriorityQueue<Object> queue) {
        for (Object entry : queue) {
            if (((m6) entry).b == hash) {
                return;
            }
        }
        queue.add(new m6(hash, words));
        if (queue.size() > capacity) {
            queue.poll();
        }
    }
}
