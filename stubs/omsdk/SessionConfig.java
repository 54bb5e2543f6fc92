// Stand-in for a vendor copy of the Open Measurement SDK's ad session configuration (an obfuscated
// OMSDK class): only passed through.
package omsdk;

public class SessionConfig {
}
