/*
 * Defines a content holder that can also build a Fragment, take an EventListener3 binding and
 * react to visibility hints, and bundles a no-op implementation of that contract.
 * StubFragmentHolder keeps no state: it reports ContentType.UNKNOWN, ignores binding, visibility
 * changes and destruction, and hands out a new empty Fragment on each request.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentFragmentHolder extends ContentHolder {
    void bindData(EventListener3 listener);

    /**
     * Callers own the returned Fragment; the stub builds a fresh one per call, so a caller that
     * needs the same instance later must keep the first one.
     */
    Fragment createFragment();

    void setUserVisibleHint(boolean isVisible);

    /**
     * Final and stateless, so every instance behaves the same and can be shared.
     */
    final class StubFragmentHolder implements ContentFragmentHolder {

        @Override
        public ContentType getType() {
            long currentTimeMillis = System.currentTimeMillis();
            // The same constant is returned for every stub, whatever has been bound to it.
            ContentType type = ContentType.UNKNOWN;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472573358L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        @Override
        public void bindData(EventListener3 listener) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472573358L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onDestroy() {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472573358L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment createFragment() {
            long currentTimeMillis = System.currentTimeMillis();
            // The no-argument Fragment constructor sets no layout, so this fragment's onCreateView
            // produces no view of its own.
            Fragment fragment = new Fragment();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472573358L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void setUserVisibleHint(boolean isVisible) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472573358L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
