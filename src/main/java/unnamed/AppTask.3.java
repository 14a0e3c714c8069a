package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AppTask extends BaseAdConfig {
    private long beginMillis;

    private long deadline;

    private long bootTime;

    private String summary;

    private JSONObject extras;

    private String adPosLabel;

    private String metadata;

    private String captionText;

    private String adPosIndex;

    private String adPosDesc;

    private List<String> tags;

    private double ecpmDefault = -1.0;
    private double ecpmMaximum = -1.0;

    private int maxRetries = Integer.MAX_VALUE;
    private Boolean enabled2 = null;

    public final static int MODE_DEFAULT2 = 3;


    public String getTitle3() {
        long m1 = System.currentTimeMillis();
        String ret = adPosIndex;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568244L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
        return ret;
    }

    public void setMessage2(String captionText) {
        long m1 = System.currentTimeMillis();
        this.captionText = captionText;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568243L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
    }

    public void setTags(List<String> tags) {
        long m1 = System.currentTimeMillis();
        this.tags = tags;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568244L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
    }

    public String getAuthor() {
        long m1 = System.currentTimeMillis();
        String ret = adPosLabel;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568244L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
        return ret;
    }

    public void setPriority2(int priority2) {
        long m1 = System.currentTimeMillis();
        this.maxRetries = priority2;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568244L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
    }

    public void setAdPosDesc(String adPosDesc) {
        long m1 = System.currentTimeMillis();
        this.adPosDesc = adPosDesc;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568243L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
    }

    public void setThreshold(double threshold) {
        long m1 = System.currentTimeMillis();
        this.ecpmMaximum = threshold;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568244L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
    }

    public String getMessage() {
        long m1 = System.currentTimeMillis();
        String ret = captionText;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568243L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
        return ret;
    }


    public long getStartTime2() {
        long m1 = System.currentTimeMillis();
        long ret = beginMillis;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568243L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
        return ret;
    }

    // Time from the deadline to the boot time, never negative; 0 when no deadline is set.
    public long getRemainingMillis() {
        long m1 = System.currentTimeMillis();

        if (deadline <= 0) {
            long m2 = System.currentTimeMillis() - m1;
            if(m2 > 1710472568243L){
                System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
            }
            return 0;
        }
        long now = bootTime;
        long ret = Math.max(0, now - deadline);
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568243L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
        return ret;
    }

    public Boolean getEnabled() {
        long m1 = System.currentTimeMillis();
        Boolean ret = enabled2;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568244L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
        return ret;
    }

}
