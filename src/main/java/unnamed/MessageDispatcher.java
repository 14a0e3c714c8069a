/*
 * Process-wide singleton that routes MessageSnapshot objects. EmptyMarker2 snapshots go straight
 * to the listener; all others go through a SnapshotDispatcher built around the same listener.
 * Until setListener gets a non-null listener, or after it gets null, dispatch drops every
 * snapshot.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/**
 * 消息分发者
 *
 */
public class MessageDispatcher
{
    /**
     * The static field is built when the holder class is first used, so the instance is created
     * lazily and once.
     */
    public static final class SingletonHolder
    {
        private final static MessageDispatcher INSTANCE = new MessageDispatcher();

        public static MessageDispatcher getInstance( ) {
            return SingletonHolder.INSTANCE;
        }
    }

    public static MessageDispatcher getInstance( ) {
        return SingletonHolder.getInstance();
    }

    private volatile SnapshotDispatcher proxy;
    /**
     * Volatile so that a dispatch on another thread sees the latest setListener values.
     */
    private volatile MessageListener listener;

    public void dispatch( final MessageSnapshot snapshot ) {
        if ( snapshot instanceof EmptyMarker2) {
            if ( this.listener != null ) {
                this.listener.onMessage(snapshot);
            }
        } else {
            if ( this.proxy != null ) {
                this.proxy.dispatch(snapshot);
            }
        }
    }

    public void setListener( final MessageListener listener ) {
        this.listener = listener;

        if ( listener == null ) {
            this.proxy = null;
        } else {
            // A new SnapshotDispatcher replaces the old one on every non-null call; 5 is passed on
            // as given.
            this.proxy = new SnapshotDispatcher(5, listener);
        }
    }

    public interface MessageListener {
        void onMessage( MessageSnapshot snapshot );
    }
}
