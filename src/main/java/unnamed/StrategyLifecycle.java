/*
 * Lets a caller attach a LifecycleObserver to an Activity's lifecycle, whatever kind of Activity
 * it is. registerObserver picks one of two LifecycleHost implementations and returns it, and the
 * caller keeps that host to pass later to unregisterObserver. For a FragmentActivity the observer
 * goes straight onto the activity's own Lifecycle. For a plain Activity, a LifecycleFragment is
 * added through the framework FragmentManager under a fixed tag, and observers are put on that
 * fragment's Lifecycle. Later calls find the same fragment again by that tag.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * Utility to connect lifecycle owners with generic {@link LifecycleObserver} instances.
 */
public class StrategyLifecycle {


    /**
     * Common shape of both hosts, so callers can add and remove observers without knowing which
     * kind of Activity backs the host.
     */
    public interface LifecycleHost {

        void addObserver(LifecycleObserver observer);

        void removeObserver(LifecycleObserver observer);
    }

    /**
     * A null host is accepted and ignored, so callers can pass whatever they kept from
     * registerObserver even if registration never happened.
     */
    public static void unregisterObserver(LifecycleHost host, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        if (host != null) {
            host.removeObserver(observer);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568179L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity must be non-null: a null value fails the instanceof test, goes to ActivityHost,
     * and then fails when addObserver calls getFragmentManager on it.
     */
    public static LifecycleHost registerObserver(Activity activity, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        LifecycleHost host = null;
        // An androidx FragmentActivity is already a LifecycleOwner, so it needs no helper
        // fragment.
        if (activity instanceof FragmentActivity) {
            host = new FragmentActivityHost((FragmentActivity) activity);
        } else {
            host = new ActivityHost(activity);
        }
        host.addObserver(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568179L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }



    /**
     * Host for androidx activities; add and remove pass straight through to the activity's
     * LifecycleRegistry.
     */
    public static final class FragmentActivityHost implements LifecycleHost {

        private final FragmentActivity activity;

        public FragmentActivityHost(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568179L) {
                System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568179L) {
                System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Host for framework Activities that have no androidx Lifecycle of their own; a headless
     * LifecycleFragment stands in as the LifecycleOwner.
     */
    public static final class ActivityHost implements LifecycleHost {

        /**
         * One fixed tag shared by every ActivityHost, so all hosts on the same activity look up
         * and reuse a single helper fragment instead of adding one per observer.
         */
        private static final String FRAGMENT_TAG = Magic.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public ActivityHost(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            // The transaction is always begun but only committed when a new fragment has to be
            // added; if the fragment already exists it is simply dropped.
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss does not throw when the activity has already saved its
                // state, so registration still goes through late in the lifecycle.
                transaction.commitAllowingStateLoss();
            }
            // The fragment's Lifecycle is read at once, without waiting for the commit to run; the
            // cast means whatever sits under FRAGMENT_TAG must be a LifecycleOwner.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // The observer is given the Lifecycle before it is added, so it already holds the
            // reference when addObserver sends it the catch-up state events.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568179L) {
                System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            // If no fragment is found under the tag (nothing was ever registered), removal does
            // nothing.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568179L) {
                System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
