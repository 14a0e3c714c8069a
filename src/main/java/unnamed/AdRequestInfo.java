/*
 * Holds the settings for one ad request as plain mutable properties: source type, request and ad
 * unit ids, placement id, name, app key, price, priority and two flags. Each accessor reads or
 * writes only its own field, so no field depends on another and the setters may be called in any
 * order. Values pass through unchanged, because the class checks none of them for null, range or
 * duplicates, and it computes nothing from them.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

/**
 * A new instance has every reference field null, price and priority at zero and enabled true until
 * the setters fill them in.
 */
public class AdRequestInfo {

    /**
     * Null until setSourceType is called, and getSourceType hands back whatever was stored, null
     * included.
     */
    private AdSourceType sourceType;

    /**
     * Stored and returned exactly as given; nothing here stops two instances from sharing one
     * request id.
     */
    private String requestId;
    private String adUnitId;

    /**
     * Boxed, so it has a third state besides true and false: it stays null until setValid is
     * called, and a caller that unboxes getValid() into a boolean then gets a
     * NullPointerException.
     */
    private Boolean valid;

    /**
     * Starts true, unlike valid, so a request counts as enabled unless setEnabled(false) is
     * called.
     */
    private boolean enabled = true;
    private String placementId;
    /**
     * Zero until set; any double is kept as given, negative values and NaN included, since the
     * setter does no range check.
     */
    private double price;

    private int unused=0;

    private String adName;

    /**
     * Zero until set; the class puts no range on it and never compares priorities itself, so its
     * ordering meaning lies with the callers.
     */
    private int priority;

    private String appKey;

    /**
     * Integer status codes with success positive, failure negative and unknown at zero; as
     * interface fields they are static final constants.
     */
    public interface ResultCode {
        int SUCCESS = 1;
        int FAILURE = -1;
        int UNKNOWN = 0;
    }

    public void setSourceType(AdSourceType sourceType) {
        long genPlan=System.currentTimeMillis();
        this.sourceType = sourceType;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed flag as stored, so a null result means the flag was never set, which
     * callers must tell apart from false.
     */
    public Boolean getValid() {
        long genPlan=System.currentTimeMillis();
        Boolean tmp= valid;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Overwrites the default of true; calling it with true again leaves the object as a fresh one
     * was.
     */
    public void setEnabled(boolean enabled) {
        long genPlan=System.currentTimeMillis();
        this.enabled = enabled;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlacementId(String placementId) {
        long genPlan=System.currentTimeMillis();
        this.placementId = placementId;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns zero for an instance whose price was never set, which callers cannot tell apart from
     * an explicit price of zero.
     */
    public double getPrice() {
        long genPlan=System.currentTimeMillis();
        double tmp= price;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public void setPrice(double price) {
        long genPlan=System.currentTimeMillis();
        this.price = price;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppKey() {
        long genPlan=System.currentTimeMillis();
        String tmp= appKey;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public String getAdName() {
        long genPlan=System.currentTimeMillis();
        String tmp= adName;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public void setPriority(int priority) {
        long genPlan=System.currentTimeMillis();
        this.priority = priority;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public AdSourceType getSourceType() {
        long genPlan=System.currentTimeMillis();
        AdSourceType tmp= sourceType;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public void setAppKey(String appKey) {
        long genPlan=System.currentTimeMillis();
        this.appKey = appKey;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdUnitId(String adUnitId) {
        long genPlan=System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the primitive flag, which is true for a fresh object because of the field default.
     */
    public boolean getEnabled() {
        long genPlan=System.currentTimeMillis();
        boolean tmp= enabled;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Accepts null, which puts the flag back into the unset state that getValid reports as null.
     */
    public void setValid(Boolean valid) {
        long genPlan=System.currentTimeMillis();
        this.valid = valid;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns zero when setPriority was never called, the same as an explicit priority of zero.
     */
    public int getPriority() {
        long genPlan=System.currentTimeMillis();
        int tmp= priority;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public String getAdUnitId() {
        long genPlan=System.currentTimeMillis();
        String tmp= adUnitId;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public String getPlacementId() {
        long genPlan=System.currentTimeMillis();
        String tmp= placementId;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Replaces any earlier name; null is accepted and later returned by getAdName as is.
     */
    public void setAdName(String adName) {
        long genPlan=System.currentTimeMillis();
        this.adName = adName;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestId() {
        long genPlan=System.currentTimeMillis();
        String tmp= requestId;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Replaces the previous id outright, so reusing one instance for a new request needs this call
     * to keep ids apart.
     */
    public void setRequestId(String requestId) {
        long genPlan=System.currentTimeMillis();
        this.requestId = requestId;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568075L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
