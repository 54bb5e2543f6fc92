// Stand-in for the User Messaging Platform's consent information requester (an obfuscated UMP
// class): its lock and the flag that a request is under way.
package consent;

public class ConsentRequester {
    public final Object lock = new Object();
    public boolean isRequestInProgress;
}
