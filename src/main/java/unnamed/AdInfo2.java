/*
 * Plain mutable record of one ad: string ids, title and description, a source type and three
 * amounts, each with a getter and setter that store and return the value exactly as given. Nothing
 * is validated or derived, so a string or the source type that was never set reads as null, and an
 * unset number reads as 0.0.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/** What a screen is told about the ad it got: its ids, kind and price. */
public class AdInfo2 {

    /**
     * The ids below are independent fields, and no setter fills or checks another, so adId,
     * unitId, placementId and positionId can disagree whenever callers set them that way.
     */
    private String adId;
    private String unitId;
    private String appKey;
    private String placementId;
    private String positionId;
    private String adName;
    private String requestId;
    private String sourceId;
    private String title;
    private String description;
    /**
     * Stays null until setSourceType is called.
     */
    private AInfoAdSourceType sourceType;
    /**
     * amount, price and ecpm are kept apart, and setting one leaves the other two unchanged: with
     * only setPrice(1.5) called, getPrice() is 1.5 while getAmount() and getEcpm() are still 0.0.
     */
    private double amount;
    private double price;
    private double ecpm;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }
}
