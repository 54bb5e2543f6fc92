// Stand-in for an in-app purchase library's attestation parameters, under the obfuscated package
// that the app was built against (no served OpenIAP version holds them): Play Integrity's
// parameters for Google, the app-ownership options for Apple.
package t8

data class AttestationParams(val google: PlayIntegrityParams?, val apple: AppOwnershipOptions?)

data class PlayIntegrityParams(val cloudProjectNumber: String, val requestHash: String)

data class AppOwnershipOptions(val refresh: Boolean?)
