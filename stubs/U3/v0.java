// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK): the client
// whose service a holds; V checks that it runs on its worker, h_2 is that worker.
package U3;

public class v0 {
    public final Service a = new Service();

    public static class Service {
        public final W_2 h_2 = new W_2();
        public int checks;

        public void V() {
            checks++;
        }
    }
}
