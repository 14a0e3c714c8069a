/*
 * Base for a chain of ad handlers. Each handler keeps a link to the next one; tryShow asks
 * canHandle first and, when it returns false, hands the same context and string to the next
 * handler, so the first handler that accepts wins. When the chain runs out, the walk ends with
 * false. setNext must be called to build the chain before tryShow can reach later handlers.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链抽象基类
 */
public abstract class BaseAdHandler implements AdHandler {
    /**
     * Public, so the link can also be set without setNext; null marks the end of the chain.
     */
    public AdHandler next;

    @Override
    public void setNext(AdHandler next) {
        long j = System.currentTimeMillis();
        this.next = next;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1710472568269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdHandler getNext() {
        long j = System.currentTimeMillis();
        AdHandler adHandler = this.next;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1710472568269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adHandler;
    }

    @Override
    public boolean tryShow(Context context, String str) {
        long j = System.currentTimeMillis();
        // A true canHandle stops the walk here; later handlers are never asked.
        if (canHandle(context, str)) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1710472568269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdHandler adHandler = this.next;
        // Each step recurses into the next handler, so the chain must not loop back on itself.
        if (adHandler != null) {
            boolean shown = adHandler.tryShow(context, str);
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1710472568269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shown;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1710472568269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Decides whether this handler shows the ad for the given unit id; true ends tryShow with
     * true.
     */
    public abstract boolean canHandle(Context context, final String unitId);
}
