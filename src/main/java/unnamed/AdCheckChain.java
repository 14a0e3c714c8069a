package unnamed;

import android.content.Context;

public class AdCheckChain {
    private static BaseAdHandler handlerChain;

    // Links the handlers: root -> first -> second -> last
    static {
        RootCheckHandler rootCheckHandler = new RootCheckHandler();
        handlerChain = rootCheckHandler;
        FirstCheckHandler firstCheckHandler = new FirstCheckHandler();
        rootCheckHandler.setNext(firstCheckHandler);
        SecondCheckHandler secondCheckHandler = new SecondCheckHandler();
        firstCheckHandler.setNext(secondCheckHandler);
        secondCheckHandler.setNext(new LastCheckHandler());
    }

    public static boolean check(Context context, String str) {
        long startTime = System.currentTimeMillis();
        boolean result = handlerChain.tryShow(context, str);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1710472568268L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
