/*
 * Wraps an AdViewHolder: it hands the holder to NativeAdWrapper's constructor, keeps it in a
 * public field, and forwards setCountdown and getTitleView2 to it unchanged.
 */
package unnamed;

import android.widget.TextView;

public class TextViewDelegate extends NativeAdWrapper implements AdViewHolder {
    /**
     * The same holder is given to the superclass, so calls made here and through NativeAdWrapper
     * act on one object.
     */
    public final AdViewHolder delegate;

    public TextViewDelegate(AdViewHolder delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public void setCountdown(int countdown) {

        long startTime = System.currentTimeMillis();
        
        // The countdown value is passed through as is, with no range check in this class.
        delegate.setCountdown(countdown);
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1710472567872L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView2() {

        long startTime = System.currentTimeMillis();
        
        TextView result = delegate.getTitleView2();
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1710472567872L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
