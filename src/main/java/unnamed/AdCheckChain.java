/*
 * Runs a context and a string through a fixed chain of four handlers and returns the boolean that
 * the root handler's tryShow gives back. The static block builds the chain once, when the class
 * loads, so every check call reuses the same handler instances; check only ever calls the root.
 */
package unnamed;

import android.content.Context;

public class AdCheckChain {
    /**
     * Holds only the root handler; the later handlers are reachable only through the links set
     * with setNext.
     */
    private static BaseAdHandler handlerChain;

    // Links the handlers: root -> first -> second -> last
    static {
        JsonIntentHandler rootCheckHandler = new JsonIntentHandler();
        handlerChain = rootCheckHandler;
        WebJumpHandler firstCheckHandler = new WebJumpHandler();
        rootCheckHandler.setNext(firstCheckHandler);
        JsonActivityLauncher secondCheckHandler = new JsonActivityLauncher();
        firstCheckHandler.setNext(secondCheckHandler);
        secondCheckHandler.setNext(new JsonValueChecker());
    }

    public static boolean check(Context context, String str) {
        long startTime = System.currentTimeMillis();
        // Whether the handlers after the root run depends on how tryShow uses its next link.
        boolean result = handlerChain.tryShow(context, str);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1710472568268L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
