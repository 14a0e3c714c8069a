/*
 * Orders ad loaders by their sort score. compare casts both arguments to AdLoader and delegates to
 * compareLoaders, which gives a null loader a score of -1, returns early for identical references,
 * and hands the two scores to the inherited compare2.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 广告排序规则
 */
public class AdLoaderComparator
	
extends DoubleComparator implements Comparator
{
    public AdLoaderComparator()
    {
    }

    /**
     * Both arguments must be AdLoader instances or null; any other type fails the cast with
     * ClassCastException.
     */
    @Override
	public int compare(Object adloader, Object adloader1)
    {long l=System.currentTimeMillis();int result=compareLoaders((AdLoader) adloader, (AdLoader) adloader1);long o=System.currentTimeMillis()-l;if(o>1710472568050L)System.out.println(o+StringDecoder.decode(new byte[]{}, new byte[]{}));return result;}
    public int compareLoaders(AdLoader adloader, AdLoader adloader1)
    {
        long l = System.currentTimeMillis();
        double d = -1D;
        double d1 = -1D;
        if(adloader != null)
            d = adloader.getSortScore();
        if(adloader1 != null)
            d1 = adloader1.getSortScore();
        // This check runs after the scores are read, so the same reference, or two nulls, compares
        // as 0 without consulting compare2.
        if(adloader == adloader1)
        {
            long o = System.currentTimeMillis() - l;
            if(o > 1710472568050L)
                System.out.println(o + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        int result = compare2(d, d1);
        long o = System.currentTimeMillis() - l;
        if(o > 1710472568050L)
            System.out.println(o + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
