/*
 * Edits an AdSdkInfo message held by the inherited GeneratedMessageLite.Builder. Every mutator
 * calls copyOnWrite and then passes that instance to a static AdSdkInfo setter, and clearers use a
 * one-argument overload. The single getter reads the current instance without copying.
 */
package ads.telemetry;

/**
 * Builder over AdSdkInfo; method names do not match the fields they write.
 */
public final class AdSdkInfoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
/**
 * Edits go to a private copy of the default instance after copyOnWrite.
 */
public AdSdkInfoBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
// The given default instance stays the builder's state until the first mutator copies it.
super(defaultInstance);
}

/**
 * Makes no copy, so it sees every earlier set on this builder, including setDetails.
 */
public final MediationProvider getDetails() {
return ((AdSdkInfo) instance).getMediationProvider();
}

public final void setLabel(String value) {
// copyOnWrite must run first so a built message is never mutated in place.
copyOnWrite();AdSdkInfo.setAdQualitySdkVersion((AdSdkInfo) instance, value);
}

/**
 * Writes the custom mediation name.
 */
public final void setTitle(String value) {
copyOnWrite();AdSdkInfo.setCustomMediationName((AdSdkInfo) instance, value);
}


/**
 * Writes the game ID.
 */
public final void setUrl(String value) {
copyOnWrite();AdSdkInfo.setGameId((AdSdkInfo) instance, value);
}

/**
 * Writes the FID-available flag.
 */
public final void setEnabled(boolean value) {
copyOnWrite();AdSdkInfo.setIsFidAvailable((AdSdkInfo) instance, value);
}

/**
 * Writes the mediation adapter version.
 */
public final void setDescription(String value) {
copyOnWrite();AdSdkInfo.setMediationAdapterVersion((AdSdkInfo) instance, value);
}

/**
 * Writes the mediation provider that getDetails reads back.
 */
public final void setDetails(MediationProvider value) {
copyOnWrite();AdSdkInfo.setMediationProvider((AdSdkInfo) instance, value);
}

/**
 * Writes the mediation version.
 */
public final void setKey(String value) {
copyOnWrite();AdSdkInfo.setMediationVersion((AdSdkInfo) instance, value);
}

/**
 * Writes the offerwall version.
 */
public final void setValue(String value) {
copyOnWrite();AdSdkInfo.setOfferwallVersion((AdSdkInfo) instance, value);
}

/**
 * Despite its name, this clears the OMID partner version field.
 */
public final void clearValue() {
copyOnWrite();AdSdkInfo.setOmidPartnerVersion((AdSdkInfo) instance);
}

/**
 * Writes the OMID version.
 */
public final void setSecret(String value) {
copyOnWrite();AdSdkInfo.setOmidVersion((AdSdkInfo) instance, value);
}

/**
 * Despite its name, this clears the platform field.
 */
public final void clearSecret() {
copyOnWrite();AdSdkInfo.setPlatform((AdSdkInfo) instance);
}

/**
 * Writes the SDK development platform.
 */
public final void setHost(String value) {
copyOnWrite();AdSdkInfo.setSdkDevelopmentPlatform((AdSdkInfo) instance, value);
}

/**
 * Despite its name, this clears the SDK version field.
 */
public final void clearHost() {
copyOnWrite();AdSdkInfo.setSdkVersion((AdSdkInfo) instance);
}

/**
 * Despite its name, this clears the SDK version name field.
 */
public final void clearActive() {
copyOnWrite();AdSdkInfo.setSdkVersionName((AdSdkInfo) instance);
}

/**
 * Writes the test flag.
 */
public final void setActive(boolean value) {
copyOnWrite();AdSdkInfo.setTest((AdSdkInfo) instance, value);
} 


}
