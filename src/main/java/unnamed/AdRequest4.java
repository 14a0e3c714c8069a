/*
 * Holds the settings of one ad request (a PositionConfigCallback handler, a String-to-Double
 * weight map, label, name, key, score, size, count and an enabled flag) and reports facts derived
 * from them. Callers get a Builder from newBuilder, set values with its with* methods in any
 * order, then call build. build creates an instance and copies every builder field into it through
 * the static set* methods. The getters read those fields, and isCountOne, hasWeights and
 * isWeightsEmpty combine count and weights. describeMode and isFirstMode work on plain ints and
 * touch no instance state.
 */
package unnamed;

import java.util.Map;

/**
 * With no declared constructor, the implicit public one also lets code create an instance without
 * the Builder, with every field at its default (null, 0, false).
 */
public class AdRequest4 {
   /**
    * The four mode values are consecutive ints 0 to 3. describeMode and isFirstMode compare
    * against them with ==, so any other int matches no named mode.
    */
   public static final int MODE_NONE = 0;
   public static final int MODE_FIRST = 1;
   public static final int MODE_SECOND = 2;
   public static final int MODE_THIRD = 3;
   private PositionConfigCallback handler;
   /**
    * Stored by reference from the builder or setWeights and never copied, so later changes to the
    * caller's map show through getWeights, hasWeights and isWeightsEmpty.
    */
   private Map<String, Double> weights;
   private String label;
   private String name;
   private boolean enabled;
   /**
    * The weight checks read weights only when count is exactly 1. An unset builder field leaves
    * count at 0, which makes both checks false.
    */
   private int count;
   private int size;
   private Double score;
   private String key;

   /**
    * Takes one branch per named mode and returns what StringDecoder.decode yields for it. A value
    * outside 0 to 3, for example -1 or 4, skips decoding and returns an empty string.
    */
   public static String describeMode(int mode) {
      long start = System.currentTimeMillis();
      if (mode == MODE_NONE) {
         String description = StringDecoder.decode(new byte[]{}, new byte[]{});
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return description;
      } else if (mode == MODE_FIRST) {
         String description = StringDecoder.decode(new byte[]{}, new byte[]{});
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return description;
      } else if (mode == MODE_SECOND) {
         String description = StringDecoder.decode(new byte[]{}, new byte[]{});
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return description;
      } else if (mode == MODE_THIRD) {
         String description = StringDecoder.decode(new byte[]{}, new byte[]{});
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return description;
      } else {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return "";
      }
   }

   /**
    * Each static set* method assigns one field of the given request and returns the value it was
    * passed, unchanged. A null request throws NullPointerException at the assignment.
    */
   public static String setKey(AdRequest4 request, String key) {
      long start = System.currentTimeMillis();
      request.key = key;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568070L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return key;
   }

   /**
    * The only way to get a Builder outside this class, since its constructor is private. Each call
    * returns a fresh builder with every field at its default.
    */
   public static Builder newBuilder() {
      long start = System.currentTimeMillis();
      Builder builder = new Builder();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568070L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return builder;
   }

   public static Double setScore(AdRequest4 request, Double score) {
      long start = System.currentTimeMillis();
      request.score = score;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568070L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return score;
   }

   public static String setLabel(AdRequest4 request, String label) {
      long start = System.currentTimeMillis();
      request.label = label;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568070L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return label;
   }

   public static int setSize(AdRequest4 request, int size) {
      long start = System.currentTimeMillis();
      request.size = size;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568070L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return size;
   }

   /**
    * True only for 1. MODE_NONE, the other modes and any unnamed value all give false.
    */
   public static boolean isFirstMode(int mode) {
      long start = System.currentTimeMillis();
      boolean first = mode == MODE_FIRST;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568069L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return first;
   }

   public static boolean setEnabled(AdRequest4 request, boolean enabled) {
      long start = System.currentTimeMillis();
      request.enabled = enabled;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568070L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return enabled;
   }

   /**
    * Declared with raw Map, so the compiler checks no key or value types here. build passes the
    * builder's typed map, but other callers could store a map of other types, which getWeights
    * then returns as Map<String, Double>.
    */
   public static Map setWeights(AdRequest4 request, Map weights) {
      long start = System.currentTimeMillis();
      request.weights = weights;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568070L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return weights;
   }

   public static int setCount(AdRequest4 request, int count) {
      long start = System.currentTimeMillis();
      request.count = count;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568070L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return count;
   }

   public static PositionConfigCallback setHandler(AdRequest4 request, PositionConfigCallback handler) {
      long start = System.currentTimeMillis();
      request.handler = handler;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568070L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return handler;
   }

   public static String setName(AdRequest4 request, String name) {
      long start = System.currentTimeMillis();
      request.name = name;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568070L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return name;
   }

   public String getName() {
      long start = System.currentTimeMillis();
      String value = this.name;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568069L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   /**
    * True when count is 1 and weights is null or has no entries. Count 1 with null weights gives
    * true, and count 1 with one entry gives false. Count 0 with null weights gives false, because
    * the count check fails first and the map is never read.
    */
   public boolean isWeightsEmpty() {
      long start = System.currentTimeMillis();
      // The && short-circuits, so getWeights is called only after isCountOne succeeds, and size()
      // is called only when the map is non-null.
      boolean empty = this.isCountOne() && (this.getWeights() == null || this.getWeights().size() == 0);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568069L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return empty;
   }

   public String getKey() {
      long start = System.currentTimeMillis();
      String value = this.key;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568069L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public String getLabel() {
      long start = System.currentTimeMillis();
      String value = this.label;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568069L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public boolean isEnabled() {
      long start = System.currentTimeMillis();
      boolean value = this.enabled;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568069L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public Double getScore() {
      long start = System.currentTimeMillis();
      Double value = this.score;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568069L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public int getCount() {
      long start = System.currentTimeMillis();
      int value = this.count;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568069L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   /**
    * For count 1, exactly one of this and isWeightsEmpty is true. For any other count both return
    * false, so !hasWeights() does not mean the weights are empty.
    */
   public boolean hasWeights() {
      long start = System.currentTimeMillis();
      boolean present = this.isCountOne() && this.getWeights() != null && this.getWeights().size() != 0;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568070L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return present;
   }

   public Map<String, Double> getWeights() {
      long start = System.currentTimeMillis();
      Map<String, Double> value = this.weights;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568069L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public PositionConfigCallback getHandler() {
      long start = System.currentTimeMillis();
      PositionConfigCallback value = this.handler;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568069L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public int getSize() {
      long start = System.currentTimeMillis();
      int value = this.size;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568069L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   /**
    * An exact comparison with 1, so negative counts and counts above 1 both give false.
    */
   public boolean isCountOne() {
      long start = System.currentTimeMillis();
      boolean one = this.count == 1;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472568069L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return one;
   }

   /**
    * Collects values in its own fields and hands them over only in build. Until then nothing
    * reaches an AdRequest4.
    */
   public static final class Builder {
      private int size;
      private String name;
      private PositionConfigCallback handler;
      private Double score;
      private String key;
      private int count;
      private String label;
      private Map<String, Double> weights;
      /**
       * Set to false explicitly, the same value a boolean field gets by default, so a request
       * built without withEnabled is disabled.
       */
      private boolean enabled = false;

      private Builder() {
      }

      /**
       * Each with* method overwrites one field and returns this builder, so calls can be chained.
       * Repeated calls for the same field keep only the last value.
       */
      public Builder withEnabled(boolean enabled) {
         long start = System.currentTimeMillis();
         this.enabled = enabled;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568069L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder withCount(int count) {
         long start = System.currentTimeMillis();
         this.count = count;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568069L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder withName(String name) {
         long start = System.currentTimeMillis();
         this.name = name;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568069L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder withScore(Double score) {
         long start = System.currentTimeMillis();
         this.score = score;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568069L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      /**
       * Keeps the map reference as given, so the same map ends up in every request built from this
       * builder.
       */
      public Builder withWeights(Map<String, Double> weights) {
         long start = System.currentTimeMillis();
         this.weights = weights;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568069L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder withSize(int size) {
         long start = System.currentTimeMillis();
         this.size = size;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568069L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder withLabel(String label) {
         long start = System.currentTimeMillis();
         this.label = label;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568069L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder withKey(String key) {
         long start = System.currentTimeMillis();
         this.key = key;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568069L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      /**
       * Creates a new request on each call, so one builder can build several requests that share
       * its handler and weights references. The order of the setter calls does not matter, since
       * each writes a different field and their return values are ignored.
       */
      public AdRequest4 build() {
         long start = System.currentTimeMillis();
         // Uses the implicit constructor, so a field whose setter is not called would stay at its
         // default. All nine builder fields are copied below.
         AdRequest4 request = new AdRequest4();
         AdRequest4.setHandler(request, this.handler);
         AdRequest4.setScore(request, this.score);
         AdRequest4.setWeights(request, this.weights);
         AdRequest4.setSize(request, this.size);
         AdRequest4.setKey(request, this.key);
         AdRequest4.setLabel(request, this.label);
         AdRequest4.setName(request, this.name);
         AdRequest4.setCount(request, this.count);
         AdRequest4.setEnabled(request, this.enabled);
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568069L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return request;
      }

      /**
       * The handler may be null. build copies it as is, and getHandler then returns null.
       */
      public Builder withHandler(PositionConfigCallback handler) {
         long start = System.currentTimeMillis();
         this.handler = handler;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472568069L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }
   }
}
