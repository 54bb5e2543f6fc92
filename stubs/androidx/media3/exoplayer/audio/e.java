// Stand-in for an obfuscated class that R8 placed under Media3's names: a pending step that a
// handler runs, and that a cancelled wait takes back off the handler.
package androidx.media3.exoplayer.audio;

public final class e implements Runnable {
    private final Runnable step;

    public e(Runnable step) {
        this.step = step;
    }

    @Override
    public void run() {
        step.run();
    }
}
