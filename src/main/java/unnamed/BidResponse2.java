/*
 * Holds a bid response parsed by fastjson, with each field bound to its short JSON key through
 * JSONField.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse2 {
   @JSONField(name = "token")
   public String token;
   @JSONField(name = "seatbid")
   public List<SeatBid> seatBids;
   @JSONField(name = "nbr")
   public String noBidReason;

   public static class SeatBid {
      @JSONField(name = "bid")
      public List<Bid> bids;

      public static class Bid {
         /**
          * Kept as the raw string from the JSON rather than a number.
          */
         @JSONField(name = "price")
         public String price;
         @JSONField(name = "nurl")
         public String winNoticeUrl;
         @JSONField(name = "lurl")
         public String lossNoticeUrl;
      }
   }
}
