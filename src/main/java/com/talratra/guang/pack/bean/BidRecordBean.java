/*
 * Holds one bid record as plain public fields. The no-argument constructor leaves every field at
 * its default (null, 0 or false) so fields can be filled one at a time. The full constructor sets
 * all nine in the order they are declared.
 */
package com.talratra.guang.pack.bean;

/** One recorded bid: where, which source and session, its price, whether it was shown, and when. */
public class BidRecordBean {
    public String position;
    public String sourceType;
    public String sessionId;
    public String sourceSessionId;
    public int index;
    public double ecpm;
    public String extra;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String position, String sourceType, String sessionId, String sourceSessionId, int index,
                         double ecpm, String extra, boolean isShowed, long requestTime) {
        this.position = position;
        this.sourceType = sourceType;
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.index = index;
        this.ecpm = ecpm;
        this.extra = extra;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
