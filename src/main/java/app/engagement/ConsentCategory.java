/*
 * Groups consent signals into categories: STORAGE covers ad and analytics storage, and DMA covers
 * ad user data.
 */
package app.engagement;

public enum ConsentCategory {
    STORAGE(ConsentSignal.AD_STORAGE, ConsentSignal.ANALYTICS_STORAGE),
    DMA(ConsentSignal.AD_USER_DATA);
    
    public final ConsentSignal[] types;

    ConsentCategory(ConsentSignal... signals) {
        this.types = signals;
    }
}
