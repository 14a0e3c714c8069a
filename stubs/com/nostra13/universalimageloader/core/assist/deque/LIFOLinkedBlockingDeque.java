// Stand-in for Universal Image Loader (com.nostra13.universalimageloader); the app carries its own copy of the loader.
// A blocking queue that hands out the newest task first.
package com.nostra13.universalimageloader.core.assist.deque;

import java.util.concurrent.LinkedBlockingDeque;

public class LIFOLinkedBlockingDeque<T> extends LinkedBlockingDeque<T> {
    @Override
    public boolean offer(T e) {
        return super.offerFirst(e);
    }
}
