/*
 * Implements the PlayerListener callbacks for start, play, pause, completion, page close and
 * error. Each callback does the same thing and nothing more: it measures its own elapsed time and
 * prints a message only when that time exceeds a fixed threshold. No state is kept between calls,
 * so the callbacks can arrive in any order.
 */
package unnamed;

public class PlayerEventLogger implements PlayerListener {

    @Override
    public void onStart() {
        // startTime and elapsed bracket an empty body, so elapsed is normally 0 and the print
        // branch is not taken.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573357L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onCompletion() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573357L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onPageClose() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573357L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * The same timing pattern as onStart; code and message do not affect what happens.
     */
    @Override
    public void onError(int code, String message) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573357L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onPlay() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573357L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573357L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
