/*
 * Compares two doubles in descending order: compare2 returns -1 when the first is larger, 1 when
 * it is smaller and 0 when they are equal.
 */
package unnamed;

public class DoubleComparator {
    public int compare2(double o1, double o2) {
        long stime=System.currentTimeMillis();

        // NaN fails both == and >, so any comparison involving NaN returns 1, while 0.0 and -0.0
        // count as equal here.
        if (o1 == o2) {
            long etime=System.currentTimeMillis();
            long time = (etime-stime);

            if (time>1710472568049L){
                System.out.println(time+StringCipher.decrypt(new byte[]{},new byte[]{}));
            }
            return 0;
        } else if (o1 > o2) {
            long etime=System.currentTimeMillis();
            long time = (etime-stime);

            if (time>1710472568049L){
                System.out.println(time+StringCipher.decrypt(new byte[]{},new byte[]{}));
            }
            return -1;
        } else {
            long etime=System.currentTimeMillis();
            long time = (etime-stime);

            if (time>1710472568049L){
                System.out.println(time+StringCipher.decrypt(new byte[]{},new byte[]{}));
            }
            return 1;
        }
    }
}
