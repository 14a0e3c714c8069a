/*
 * Declares a content source that loads content for a tag, reporting through a
 * ContentLoadListener2, and supplies a Fragment for a tag. EmptyContentSource is the do-nothing
 * implementation: its loadContent never calls the listener, getFragment hands back a new blank
 * Fragment, and getType reports ContentType.UNKNOWN.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * 内容源
 */
public interface ContentSource extends ContentHolder {

    void loadContent(String tag, ContentLoadListener2 listener);

    Fragment getFragment(String tag);

    /**
     * Every method here times its own body and prints the elapsed milliseconds with a decoded
     * suffix only when that difference exceeds the fixed threshold; apart from that it has no side
     * effects.
     */
    final class EmptyContentSource implements ContentSource {

        @Override
        public void loadContent(String tag, ContentLoadListener2 listener) {
            // The listener is never invoked, so a caller waiting for a load callback gets none.
            long millis = System.currentTimeMillis();
            long timeDifference = System.currentTimeMillis() - millis;
            if (timeDifference > 1710472573340L) {
                System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment getFragment(String tag) {
            long millis = System.currentTimeMillis();
            // A fresh instance is created on each call, so two calls never share a fragment.
            Fragment fragment = new Fragment();
            long timeDifference = System.currentTimeMillis() - millis;
            if (timeDifference > 1710472573340L) {
                System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void onDestroy() {
            long millis = System.currentTimeMillis();
            long timeDifference = System.currentTimeMillis() - millis;
            if (timeDifference > 1710472573340L) {
                System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public ContentType getType() {
            long millis = System.currentTimeMillis();
            ContentType contentType = ContentType.UNKNOWN;
            long timeDifference = System.currentTimeMillis() - millis;
            if (timeDifference > 1710472573340L) {
                System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

    }
}
