// Stand-in for Meta Audience Network's ad component view API (ad SDK).
package com.facebook.ads.internal.api;

public interface AdComponentViewApi {
}
