/*
 * Holds a mutable set of ad-slot settings as plain fields behind getters and setters, plus a
 * nested Tracker that carries a counter, a level, a stamp and a payload. Several accessor pairs
 * write fields whose names differ from the accessor names, and the alias setters at the end
 * forward to those accessors, so one stored value can be reached under up to three names. equals
 * and hashCode walk the same sixteen values in the same order, covering every field except
 * adCallback, so equal profiles hash alike. copy() builds a new instance by copying field
 * references directly, and the Tracker it holds is shared rather than duplicated.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public class Profile2 {

   /**
    * Reads the String field token, which setDescription and setAutoStrategyId write; the field
    * named description is a boolean behind isActive, so equals and hashCode see this string under
    * the description step.
    */
   public String getDescription() {
      long startTime = System.currentTimeMillis();
      String localVariable = this.token;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * Keeps the reference as given; equals compares it with the stored object's own equals, and
    * copy() hands the same Context to the new profile.
    */
   public void setContext(Context context) {
      long startTime = System.currentTimeMillis();
      this.context = context;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Reads the int versionNumber, written by setVersion and setFillAdTargetNum; it has nothing to
    * do with the String field named version, which backs getToken.
    */
   public int getVersion() {
      long startTime = System.currentTimeMillis();
      int localVariable = this.versionNumber;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * setFillAdTargetNum forwards here, so both names end up in versionNumber.
    */
   public void setVersion(int versionNumber) {
      long startTime = System.currentTimeMillis();
      this.versionNumber = versionNumber;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Writes owner2, the ContainerState read by getOwner; setAdParams forwards here, while the
    * field named owner holds the AdSlotController behind getMeta.
    */
   public void setOwner(ContainerState owner) {
      long startTime = System.currentTimeMillis();
      this.owner2 = owner;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Null is accepted and kept; equals then treats two profiles with null config as matching on
    * this value, and hashCode adds 43 in its place.
    */
   public void setConfig(@Nullable AdEventListener3 config) {
      long startTime = System.currentTimeMillis();
      this.config = config;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Stores the flag in the boolean field description; setBidStrategy forwards here, and hashCode
    * turns it into 79 for true or 97 for false.
    */
   public void setActive(boolean active) {
      long startTime = System.currentTimeMillis();
      this.description = active;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * The boolean field description is written only by setActive, by setBidStrategy through it, and
    * by copy().
    */
   public boolean isActive() {
      long startTime = System.currentTimeMillis();
      boolean localVariable = this.description;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * Checks run from cheapest to dearest: identity, type, the other object's canEqual, then the
    * six primitive values, then ten reference values with a null-safe test; the first mismatch
    * returns false. adCallback is never compared, so profiles differing only in callback are
    * equal. Since index is compared and copy() leaves it at 0, a copy equals its source only when
    * the source's index is 0, for example a source with index 3 gives false.
    */
   @Override
   public boolean equals(Object other) {
      long startTime = System.currentTimeMillis();
      // The same reference returns before any getter runs.
      if (other == this) {
         long endTime = System.currentTimeMillis();
         long executionTime = endTime - startTime;
         if (executionTime > 1710472568216L + 1){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return true;
      }
      // Also handles a null argument, because instanceof is false for null.
      if (!(other instanceof Profile2)) {
         long endTime = System.currentTimeMillis();
         long executionTime = endTime - startTime;
         if (executionTime > 1710472568216L + 1){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return false;
      } else {
         Profile2 profile = (Profile2) other;
         // canEqual is called on the other object, not on this one, so a subclass that narrows
         // canEqual to its own type makes the comparison fail from both sides and keeps equals
         // symmetric.
         if (!profile.canEqual(this)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710472568216L + 1){
               System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
         } else if (this.getSize() != profile.getSize()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710472568216L + 1){
               System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
         } else if (this.getCount() != profile.getCount()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710472568216L + 1){
               System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
         } else if (this.isLocked() != profile.isLocked()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710472568216L + 1){
               System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
         } else if (this.getIndex() != profile.getIndex()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710472568216L + 1){
               System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
         } else if (this.isActive() != profile.isActive()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710472568216L + 1){
               System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
         } else if (this.getVersion() != profile.getVersion()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710472568216L + 1){
               System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
         } else {
            // Each reference value from here follows one pattern: both null counts as a match, one
            // null fails, otherwise the left value's equals decides. For example a null meta here
            // against a non-null one there returns false at the inner check, while two nulls fall
            // through to title.
            AdSlotController meta = this.getMeta();
            AdSlotController otherMeta = profile.getMeta();
            if (meta == null) {
               if (otherMeta != null) {
                  long endTime = System.currentTimeMillis();
                  long executionTime = endTime - startTime;
                  if (executionTime > 1710472568216L + 1){
                     System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return false;
               }
            } else if (!meta.equals(otherMeta)) {
               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 1){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }

            // String.equals compares content, case included, so "Top" and "top" differ.
            String title = this.getTitle();
            String otherTitle = profile.getTitle();
            if (title == null) {
               if (otherTitle != null) {
                  long endTime = System.currentTimeMillis();
                  long executionTime = endTime - startTime;
                  if (executionTime > 1710472568216L + 1){
                     System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return false;
               }
            } else if (!title.equals(otherTitle)) {
               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 1){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }

            String label = this.getLabel();
            String otherLabel = profile.getLabel();
            if (label == null) {
               if (otherLabel != null) {
                  long endTime = System.currentTimeMillis();
                  long executionTime = endTime - startTime;
                  if (executionTime > 1710472568216L + 1){
                     System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return false;
               }
            } else if (!label.equals(otherLabel)) {
               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 1){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }

            // config can be null through setConfig's nullable parameter and goes through the same
            // null pattern as the other references.
            AdEventListener3 config = this.getConfig();
            AdEventListener3 otherConfig = profile.getConfig();
            if (config == null) {
               if (otherConfig != null) {
                  long endTime = System.currentTimeMillis();
                  long executionTime = endTime - startTime;
                  if (executionTime > 1710472568216L + 1){
                     System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return false;
               }
            } else if (!config.equals(otherConfig)) {
               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 1){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }

            Context context = this.getContext();
            Context otherContext = profile.getContext();
            if (context == null) {
               if (otherContext != null) {
                  long endTime = System.currentTimeMillis();
                  long executionTime = endTime - startTime;
                  if (executionTime > 1710472568216L + 1){
                     System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return false;
               }
            } else if (!context.equals(otherContext)) {
               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 1){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }

            // getOwner returns owner2, the ContainerState, not the AdSlotController compared above
            // as meta.
            ContainerState owner = this.getOwner();
            ContainerState otherOwner = profile.getOwner();
            if (owner == null) {
               if (otherOwner != null) {
                  long endTime = System.currentTimeMillis();
                  long executionTime = endTime - startTime;
                  if (executionTime > 1710472568216L + 1){
                     System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return false;
               }
            } else if (!owner.equals(otherOwner)) {
               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 1){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }

            // getDescription returns the String field token, so this step compares what
            // setDescription or setAutoStrategyId stored.
            String description = this.getDescription();
            String otherDescription = profile.getDescription();
            if (description == null) {
               if (otherDescription != null) {
                  long endTime = System.currentTimeMillis();
                  long executionTime = endTime - startTime;
                  if (executionTime > 1710472568216L + 1){
                     System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return false;
               }
            } else if (!description.equals(otherDescription)) {
               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 1){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }

            // getToken returns the String field version, set through setToken or setPositionKey.
            String token = this.getToken();
            String otherToken = profile.getToken();
            if (token == null) {
               if (otherToken != null) {
                  long endTime = System.currentTimeMillis();
                  long executionTime = endTime - startTime;
                  if (executionTime > 1710472568216L + 1){
                     System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return false;
               }
            } else if (!token.equals(otherToken)) {
               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 1){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }

            // name is what setName or setRequestId stored.
            String name = this.getName();
            String otherName = profile.getName();
            if (name == null) {
               if (otherName != null) {
                  long endTime = System.currentTimeMillis();
                  long executionTime = endTime - startTime;
                  if (executionTime > 1710472568216L + 1){
                     System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return false;
               }
            } else if (!name.equals(otherName)) {
               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 1){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }

            // Tracker.equals includes the live counter; two profiles sharing one Tracker object,
            // as copy() produces, always match here, while separate Trackers match only while
            // counter, level, stamp and payload all agree.
            Profile2.Tracker detail = this.getDetail();
            Profile2.Tracker otherDetail = profile.getDetail();
            if (detail == null) {
               if (otherDetail != null) {
                  long endTime = System.currentTimeMillis();
                  long executionTime = endTime - startTime;
                  if (executionTime > 1710472568216L + 1){
                     System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return false;
               }
            } else if (!detail.equals(otherDetail)) {
               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 1){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }

            // Reaching this point means all sixteen values matched.
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710472568216L + 1){
               System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
         }
      }
   }

   /**
    * Returns null when no Context was ever set, since the field starts at its default.
    */
   public Context getContext() {
      long startTime = System.currentTimeMillis();
      Context localVariable = this.context;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * Starts at 1 and, for each value, multiplies by 59 and adds that value's share, over the same
    * sixteen values and in the same order as equals. Booleans add 79 for true and 97 for false,
    * and null references add 43. With size 2 and count 0 the first steps give 1*59+2 = 61, then
    * 61*59+0 = 3599. Overflow wraps around as int arithmetic does, without error.
    */
   @Override
   public int hashCode() {
      long startTime = System.currentTimeMillis();
      int result = 1;
      result = result * 59 + this.getSize();
      result = result * 59 + this.getCount();
      result = result * 59 + (this.isLocked() ? 79 : 97);
      result = result * 59 + this.getIndex();
      result = result * 59 + (this.isActive() ? 79 : 97);
      result = result * 59 + this.getVersion();
      AdSlotController meta = this.getMeta();
      result = result * 59 + (meta == null ? 43 : meta.hashCode());
      String title = this.getTitle();
      result = result * 59 + (title == null ? 43 : title.hashCode());
      String label = this.getLabel();
      result = result * 59 + (label == null ? 43 : label.hashCode());
      AdEventListener3 config = this.getConfig();
      result = result * 59 + (config == null ? 43 : config.hashCode());
      Context context = this.getContext();
      result = result * 59 + (context == null ? 43 : context.hashCode());
      ContainerState owner = this.getOwner();
      result = result * 59 + (owner == null ? 43 : owner.hashCode());
      String description = this.getDescription();
      result = result * 59 + (description == null ? 43 : description.hashCode());
      String token = this.getToken();
      result = result * 59 + (token == null ? 43 : token.hashCode());
      String name = this.getName();
      result = result * 59 + (name == null ? 43 : name.hashCode());
      // detail.hashCode includes the Tracker's counter, so each increment on that Tracker changes
      // this profile's hash too; a profile kept as a hash key must not have any compared value or
      // its Tracker changed while stored there.
      Profile2.Tracker detail = this.getDetail();
      result = result * 59 + (detail == null ? 43 : detail.hashCode());
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * May return null, matching the nullable field and setter.
    */
   @Nullable
   public AdEventListener3 getConfig() {
      long startTime = System.currentTimeMillis();
      AdEventListener3 localVariable = this.config;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * size is also written by setPriority.
    */
   public int getSize() {
      long startTime = System.currentTimeMillis();
      int localVariable = this.size;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   public String getTitle() {
      long startTime = System.currentTimeMillis();
      String localVariable = this.title;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * setPriority forwards here, so priority and size are one value.
    */
   public void setSize(int size) {
      long startTime = System.currentTimeMillis();
      this.size = size;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Stores the reference itself, so the caller, this profile and any copy made later all share
    * the same Tracker and see each other's increments.
    */
   public void setDetail(Tracker detail) {
      long startTime = System.currentTimeMillis();
      this.detail = detail;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * setAdPositionType forwards here; this is the one value copy() does not carry over.
    */
   public void setIndex(int index) {
      long startTime = System.currentTimeMillis();
      this.index = index;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * setRequestId forwards here.
    */
   public void setName(String name) {
      long startTime = System.currentTimeMillis();
      this.name = name;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Writes the field named owner, an AdSlotController; setSlotController forwards here, and
    * getMeta and getSlotController read it back.
    */
   public void setMeta(AdSlotController meta) {
      long startTime = System.currentTimeMillis();
      this.owner = meta;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Reads the AdSlotController field owner, not the ContainerState returned by getOwner.
    */
   public AdSlotController getMeta() {
      long startTime = System.currentTimeMillis();
      AdSlotController localVariable = this.owner;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   // Copies every field except index, which stays at its default.
   public Profile2 copy() {
      long startTime = System.currentTimeMillis();
      // Assignments copy references only, so the new profile shares the config, context, owner2,
      // owner, detail and adCallback objects with this one; strings are shared too, which is
      // harmless since they can't change.
      Profile2 profile = new Profile2();
      // Fields are written directly rather than through setters, so the mapping is field to field:
      // owner is the AdSlotController, owner2 the ContainerState, version the token string and
      // token the description string.
      profile.owner = this.owner;
      profile.size = this.size;
      profile.title = this.title;
      profile.label = this.label;
      profile.config = this.config;
      profile.context = this.context;
      profile.owner2 = this.owner2;
      profile.token = this.token;
      profile.count = this.count;
      profile.version = this.version;
      profile.locked = this.locked;
      profile.name = this.name;
      profile.description = this.description;
      profile.versionNumber = this.versionNumber;
      // The same Tracker object ends up in both profiles, so increment or reset on it shows
      // through either.
      profile.detail = this.detail;
      profile.adCallback = this.adCallback;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return profile;
   }

   /**
    * Reads owner2, the ContainerState that setOwner and setAdParams write.
    */
   public ContainerState getOwner() {
      long startTime = System.currentTimeMillis();
      ContainerState localVariable = this.owner2;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * Reads the String field version, written by setToken and setPositionKey.
    */
   public String getToken() {
      long startTime = System.currentTimeMillis();
      String localVariable = this.version;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * Reads the profile's count, written by setCount and setAutoStrategyType; Tracker.getCount is a
    * different value, its counter.
    */
   public int getCount() {
      long startTime = System.currentTimeMillis();
      int localVariable = this.count;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * The parameter named version lands in the field version; setPositionKey forwards here and
    * getToken reads it back.
    */
   public void setToken(String version) {
      long startTime = System.currentTimeMillis();
      this.version = version;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Writes the String field token; setAutoStrategyId forwards here and getDescription reads it
    * back.
    */
   public void setDescription(String description) {
      long startTime = System.currentTimeMillis();
      this.token = description;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * setAutoStrategy forwards here; isLocked reads the value back.
    */
   public void setLocked(boolean locked) {
      long startTime = System.currentTimeMillis();
      this.locked = locked;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setTitle(String title) {
      long startTime = System.currentTimeMillis();
      this.title = title;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Returns the shared Tracker, or null if none was set.
    */
   public Tracker getDetail() {
      long startTime = System.currentTimeMillis();
      Tracker localVariable = this.detail;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * Reads the flag written by setLocked or setAutoStrategy.
    */
   public boolean isLocked() {
      long startTime = System.currentTimeMillis();
      boolean localVariable = this.locked;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * label is also written by setStgId.
    */
   public String getLabel() {
      long startTime = System.currentTimeMillis();
      String localVariable = this.label;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * Stays 0 on a new or copied profile until setIndex or setAdPositionType runs.
    */
   public int getIndex() {
      long startTime = System.currentTimeMillis();
      int localVariable = this.index;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * True for any Profile2, subclasses included; equals calls it on the other operand, so a
    * subclass adding compared state should override both equals and canEqual.
    */
   public boolean canEqual(Object other) {
      long startTime = System.currentTimeMillis();
      boolean localVariable = other instanceof Profile2;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * setStgId forwards here.
    */
   public void setLabel(String label) {
      long startTime = System.currentTimeMillis();
      this.label = label;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * name is also written by setRequestId.
    */
   public String getName() {
      long startTime = System.currentTimeMillis();
      String localVariable = this.name;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * setAutoStrategyType forwards here; the parameter lands in count.
    */
   public void setCount(int number) {
      long startTime = System.currentTimeMillis();
      this.count = number;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Concatenates a decoded piece before each value and one after the last, with values in this
    * order: meta, size, title, label, config, context, owner, description, count, token, locked,
    * name, index, active, version, detail. Null objects print as "null" and others through their
    * own toString, so detail adds Tracker.toString's text. adCallback is left out, and the order
    * differs from equals.
    */
   @Override
   public String toString() {
      long startTime = System.currentTimeMillis();
      String localVariable = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMeta() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getConfig() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getToken() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isLocked() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{});
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1710472568216L + 1){
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return localVariable;
   }

   /**
    * Backs getToken, setToken and setPositionKey, not getVersion.
    */
   private String version;
   /**
    * Backs isLocked, setLocked and setAutoStrategy.
    */
   private boolean locked;
   private String label;
   /**
    * Backs getSize, setSize and setPriority.
    */
   private int size;
   private String title;
   /**
    * May hold null, as the setter allows.
    */
   @Nullable
   private AdEventListener3 config;
   private Context context;
   /**
    * The ContainerState behind getOwner, setOwner and setAdParams.
    */
   private ContainerState owner2;
   /**
    * The AdSlotController behind getMeta, setMeta, getSlotController and setSlotController.
    */
   private AdSlotController owner;
   /**
    * The String behind getDescription, setDescription and setAutoStrategyId.
    */
   private String token;
   private String name;
   /**
    * Shared by reference with any copies and with whoever passed it in.
    */
   private Profile2.Tracker detail;
   /**
    * The boolean behind isActive, setActive and setBidStrategy.
    */
   private boolean description;
   /**
    * The int behind getVersion, setVersion and setFillAdTargetNum.
    */
   private int versionNumber;
   /**
    * Written by setIndex or setAdPositionType and never carried over by copy().
    */
   private int index;
   /**
    * Written by setCount or setAutoStrategyType.
    */
   private int count;



   /**
    * Holds an int counter, an int level, a long stamp and a ValueHolder payload, and equals,
    * hashCode and toString cover all four. counter is volatile and changed by the synchronized
    * increment and reset, so getCounter reads the latest value without taking the lock. Alias
    * methods such as setLimit, getStrategyType, setTimeoutMillis, setValueHolder, getCount and
    * getLoadCount forward to the plain accessors.
    */
   public static class Tracker {
      /**
       * setLimit forwards here, and getStrategyType reads the value back.
       */
      public void setLevel(int level) {
         long startTime = System.currentTimeMillis();
         this.level = level;
         long endTime = System.currentTimeMillis();
         long executionTime = endTime - startTime;
         if (executionTime > 1710472568216L + 0){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      /**
       * setValueHolder forwards here, and getStrategyKey reads the payload's value.
       */
      public void setPayload(ValueHolder payload) {
         long startTime = System.currentTimeMillis();
         this.payload = payload;
         long endTime = System.currentTimeMillis();
         long executionTime = endTime - startTime;
         if (executionTime > 1710472568216L + 0){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      /**
       * Follows the same order as Profile2.equals: identity, type and the other's canEqual, then
       * counter, level and stamp, then the payload with a null-safe test. Because counter is
       * compared, two trackers that match now stop matching as soon as one of them is incremented.
       */
      @Override
      public boolean equals(Object other) {
         long startTime = System.currentTimeMillis();
         if (other == this) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710472568216L + 0){
               System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
         }
         if (!(other instanceof Tracker)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710472568216L + 0){
               System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
         } else {
            Tracker tracker = (Tracker)other;
            // Calls the other operand's canEqual so a subclass that narrows it keeps the relation
            // symmetric.
            if (!tracker.canEqual(this)) {
               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 0){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            } else if (this.getCounter() != tracker.getCounter()) {
               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 0){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            } else if (this.getLevel() != tracker.getLevel()) {
               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 0){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            } else if (this.getStamp() != tracker.getStamp()) {
               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 0){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            } else {
               // Both payloads null counts as a match; otherwise the left payload's equals
               // decides.
               ValueHolder payload = this.getPayload();
               ValueHolder otherPayload = tracker.getPayload();
               if (payload == null) {
                  if (otherPayload != null) {
                     long endTime = System.currentTimeMillis();
                     long executionTime = endTime - startTime;
                     if (executionTime > 1710472568216L + 0){
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                     return false;
                  }
               } else if (!payload.equals(otherPayload)) {
                  long endTime = System.currentTimeMillis();
                  long executionTime = endTime - startTime;
                  if (executionTime > 1710472568216L + 0){
                     System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return false;
               }

               long endTime = System.currentTimeMillis();
               long executionTime = endTime - startTime;
               if (executionTime > 1710472568216L + 0){
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return true;
            }
         }
      }

      /**
       * setTimeoutMillis forwards here; the full 64-bit value is kept without conversion.
       */
      public void setStamp(long stamp) {
         long startTime = System.currentTimeMillis();
         this.stamp = stamp;
         long endTime = System.currentTimeMillis();
         long executionTime = endTime - startTime;
         if (executionTime > 1710472568216L + 0){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      /**
       * Starts at 1, multiplies by 59 before each step and adds counter, level, the folded stamp,
       * and the payload's hash or 43 when it's null. Since counter is part of it, the hash changes
       * on each increment and after reset.
       */
      @Override
      public int hashCode() {
         long startTime = System.currentTimeMillis();
         int result = 1;
         result = result * 59 + this.getCounter();
         result = result * 59 + this.getLevel();
         long stamp = this.getStamp();
         // The shift binds tighter than the xor, so the high 32 bits are xored onto the low ones
         // and the cast keeps the low half: stamp 0x100000002 folds to 1 xor 2 = 3.
         result = result * 59 + (int)(stamp >>> 32 ^ stamp);
         ValueHolder payload = this.getPayload();
         result = result * 59 + (payload == null ? 43 : payload.hashCode());
         long endTime = System.currentTimeMillis();
         long executionTime = endTime - startTime;
         if (executionTime > 1710472568216L + 0){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }

      public long getStamp() {
         long startTime = System.currentTimeMillis();
         long localVariable = this.stamp;
         long endTime = System.currentTimeMillis();
         long executionTime = endTime - startTime;
         if (executionTime > 1710472568216L + 0){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return localVariable;
      }

      /**
       * Returns null until setPayload or setValueHolder stores one.
       */
      public ValueHolder getPayload() {
         long startTime = System.currentTimeMillis();
         ValueHolder localVariable = this.payload;
         long endTime = System.currentTimeMillis();
         long executionTime = endTime - startTime;
         if (executionTime > 1710472568216L + 0){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return localVariable;
      }

      public int getLevel() {
         long startTime = System.currentTimeMillis();
         int localVariable = this.level;
         long endTime = System.currentTimeMillis();
         long executionTime = endTime - startTime;
         if (executionTime > 1710472568216L + 0){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return localVariable;
      }

      /**
       * True for any Tracker, subclasses included; equals calls it on the other operand.
       */
      public boolean canEqual(Object other) {
         long startTime = System.currentTimeMillis();
         boolean localVariable = other instanceof Tracker;
         long endTime = System.currentTimeMillis();
         long executionTime = endTime - startTime;
         if (executionTime > 1710472568216L + 0){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return localVariable;
      }

      /**
       * ++ on a volatile field is a separate read and write, so the synchronized method keeps two
       * concurrent calls from losing one; from 0, two threads calling once each leave 2. There is
       * no bound, so past Integer.MAX_VALUE the counter wraps to a negative number.
       */
      public synchronized void increment() {
         long startTime = System.currentTimeMillis();
         ++this.counter;
         long endTime = System.currentTimeMillis();
         long executionTime = endTime - startTime;
         if (executionTime > 1710472568216L + 0){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      /**
       * Returns the Tracker's counter, not the profile's count that Profile2.getCount returns.
       */
      public int getCount() {
         return getCounter();
      }

      /**
       * A second name for the counter, giving the same value as getCount and getCounter.
       */
      public int getLoadCount() {
         return getCounter();
      }

      /**
       * Holds the same lock as increment, so a reset can't land between an increment's read and
       * write; afterwards the counter reads 0 until the next increment.
       */
      public synchronized void reset() {
         this.counter = 0;
      }

      /**
       * Stores the limit as level, so getLevel and getStrategyType both return it.
       */
      public void setLimit(int limit) {
         setLevel(limit);
      }

      /**
       * Returns level, whatever setLevel or setLimit stored last, or 0 on a new Tracker.
       */
      public int getStrategyType() {
         return getLevel();
      }

      /**
       * Stores the milliseconds as stamp unchanged, so getStamp returns the same number.
       */
      public void setTimeoutMillis(long millis) {
         setStamp(millis);
      }

      /**
       * Stores the holder as payload, shared by reference.
       */
      public void setValueHolder(ValueHolder holder) {
         setPayload(holder);
      }

      /**
       * Returns null when no payload is set, otherwise whatever the payload's getValue returns.
       */
      public String getStrategyKey() {
         ValueHolder holder = getPayload();
         return holder == null ? null : holder.getValue();
      }

      /**
       * Reads without the lock; the volatile field still gives the value from the latest increment
       * or reset.
       */
      public int getCounter() {
         long startTime = System.currentTimeMillis();
         int localVariable = this.counter;
         long endTime = System.currentTimeMillis();
         long executionTime = endTime - startTime;
         if (executionTime > 1710472568216L + 0){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return localVariable;
      }

      private void setCounter(int counter) {
         long startTime = System.currentTimeMillis();
         this.counter = counter;
         long endTime = System.currentTimeMillis();
         long executionTime = endTime - startTime;
         if (executionTime > 1710472568216L + 0){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      /**
       * Prints counter, level, payload and stamp in that order, with decoded pieces around them; a
       * null payload prints as "null".
       */
      @Override
      public String toString() {
         long startTime = System.currentTimeMillis();
         String localVariable = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPayload() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getStamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
         long endTime = System.currentTimeMillis();
         long executionTime = endTime - startTime;
         if (executionTime > 1710472568216L + 0){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return localVariable;
      }

      /**
       * Volatile so reads outside the lock see updates made by increment and reset.
       */
      private volatile int counter;
      private int level;
      private ValueHolder payload;
      /**
       * Taken as a raw long, and both halves take part in hashCode.
       */
      private long stamp;

      /**
       * Level and stamp start at 0 and the payload at null by field defaults, so a new Tracker
       * reports counter 0 too.
       */
      public Tracker() {
         this.counter = 0;
      }
   }

   // ---- the names the slot builders set these under ----

   private AdEventListener4 adCallback;

   /**
    * Same storage as setMeta, the field named owner, so getMeta and getSlotController both return
    * what is set here.
    */
   public void setSlotController(AdSlotController controller) {
      setMeta(controller);
   }

   /**
    * Returns the AdSlotController held in the field named owner.
    */
   public AdSlotController getSlotController() {
      return getMeta();
   }

   /**
    * Priority is stored as size and read back with getSize.
    */
   public void setPriority(int priority) {
      setSize(priority);
   }

   /**
    * Goes through setToken into the field version, so getToken returns it, not getDescription.
    */
   public void setPositionKey(String positionKey) {
      setToken(positionKey);
   }

   /**
    * Stored as owner2 and read back with getOwner.
    */
   public void setAdParams(ContainerState params) {
      setOwner(params);
   }

   /**
    * Stored directly; copy() carries it over, but equals, hashCode and toString ignore it.
    */
   public void setAdCallback(AdEventListener4 callback) {
      this.adCallback = callback;
   }

   public AdEventListener4 getAdCallback() {
      return adCallback;
   }

   /**
    * Stored as label and read back with getLabel.
    */
   public void setStgId(String stgId) {
      setLabel(stgId);
   }

   /**
    * Stored as index, which equals compares and copy() leaves at 0.
    */
   public void setAdPositionType(int type) {
      setIndex(type);
   }

   /**
    * Stored as name and read back with getName.
    */
   public void setRequestId(String requestId) {
      setName(requestId);
   }

   /**
    * Goes through setVersion into versionNumber, so getVersion returns it.
    */
   public void setFillAdTargetNum(int count) {
      setVersion(count);
   }

   /**
    * Goes through setDetail, so the Tracker is shared rather than copied.
    */
   public void setTracker(Tracker tracker) {
      setDetail(tracker);
   }

   /**
    * Stored as locked and read back with isLocked.
    */
   public void setAutoStrategy(boolean autoStrategy) {
      setLocked(autoStrategy);
   }

   /**
    * Stored as the profile's count, read with Profile2.getCount and unrelated to
    * Tracker.getStrategyType.
    */
   public void setAutoStrategyType(int type) {
      setCount(type);
   }

   /**
    * Goes through setDescription into the String field token, so getDescription returns it.
    */
   public void setAutoStrategyId(String id) {
      setDescription(id);
   }

   /**
    * Goes through setActive into the boolean field description, so isActive returns it.
    */
   public void setBidStrategy(boolean bidStrategy) {
      setActive(bidStrategy);
   }
}
