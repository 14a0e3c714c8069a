/*
 * Holds a three-level value model: an ItemGroups keeps two lists of Label, each Label keeps a list
 * of Shelf, and each Shelf keeps a list of Measure plus a list of strings. Every class has plain
 * getters and setters and overrides equals, hashCode and toString, so equality and hashing go down
 * through the nested lists to the Measure fields. Each method reads System.currentTimeMillis
 * before and after its work and prints a decoded message only when the difference exceeds a fixed
 * threshold; the value returned never depends on that check. No constructor is declared, so lists
 * start null and numbers start at zero until setters run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level holder of two Label lists; equals and hashCode both use secondItems first and
 * firstItems second, and must keep the same field set so that equal objects hash alike.
 */
public class ItemGroups {
	public static final int SMALL_SIZE = 2;
	public static final int LARGE_SIZE = 5;

	/**
	 * Declared final, so equals can rely on a plain instanceof test without a canEqual handshake,
	 * because no subclass can break symmetry; equality and hashing use all four fields.
	 */
	public static final class Label {
		private String title;
		private String description;
		private int index;
		/**
		 * The list given to setShelves is kept by reference, so later changes the caller makes to
		 * it change this Label's equals and hashCode results.
		 */
		private ArrayList<Shelf> shelves;

		/**
		 * The cheap int check comes first, then the list, then the two strings; the first mismatch
		 * returns false.
		 */
		@Override
		public boolean equals(Object o) {
			// Start timestamp; every return path below computes elapsed time and compares it with
			// the threshold before returning.
			long start = System.currentTimeMillis();
			if (o == this) {
				long elapsed = System.currentTimeMillis() - start;
				// Prints only when elapsed milliseconds exceed this fixed threshold; the boolean
				// answer is already decided and returned unchanged either way.
				if (elapsed > 1710472568075L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			}
			// instanceof is false for null, so equals(null) returns false here instead of
			// throwing.
			if (!(o instanceof Label)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568075L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			Label other = (Label) o;
			// A differing index ends the comparison before any list elements are visited.
			if (getIndex() != other.getIndex()) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568075L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			// ArrayList.equals checks sizes, then compares each pair of Shelf elements in order
			// with Shelf.equals, so this comparison reaches down into Measure fields.
			ArrayList<Shelf> shelves = getShelves();
			ArrayList<Shelf> otherShelves = other.getShelves();
			// Null-safe test: two null lists count as equal, null against non-null is unequal, and
			// otherwise the comparison is delegated to the list.
			if (shelves == null ? otherShelves != null : !shelves.equals(otherShelves)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568075L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			String title = getTitle();
			String otherTitle = other.getTitle();
			// Same null rule for titles: both null is equal, one null is unequal.
			if (title == null ? otherTitle != null : !title.equals(otherTitle)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568075L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			String description = getDescription();
			String otherDescription = other.getDescription();
			if (description == null ? otherDescription != null : !description.equals(otherDescription)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568075L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			// Reached only when index, shelves, title and description all match.
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}

		/**
		 * Starts from index + 59, then for shelves, title and description multiplies by 59 and
		 * adds that field's hash, or 43 when it is null. With index 0 and all three null: 59, then
		 * 3524, then 207959, then 12269624. Larger values wrap silently on int overflow, which is
		 * allowed for hashes.
		 */
		@Override
		public int hashCode() {
			long start = System.currentTimeMillis();
			int result = getIndex() + 59;
			ArrayList<Shelf> shelves = getShelves();
			// The list hash follows the List contract and combines every Shelf.hashCode in order,
			// so reordering shelves usually changes the result.
			result = result * 59 + (shelves == null ? 43 : shelves.hashCode());
			String title = getTitle();
			result = result * 59 + (title == null ? 43 : title.hashCode());
			String description = getDescription();
			// The ternary is written the other way round, but it gives the same rule: 43 for null,
			// the string hash otherwise.
			result = result * 59 + (description != null ? description.hashCode() : 43);
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}

		/**
		 * Stores the caller's list as is; mutating this Label or its list while it sits in a
		 * hash-based collection would leave it under a stale hash.
		 */
		public void setShelves(ArrayList<Shelf> shelves) {
			long start = System.currentTimeMillis();
			this.shelves = shelves;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public int getIndex() {
			long start = System.currentTimeMillis();
			int index = this.index;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return index;
		}

		/**
		 * Any int is accepted; nothing here checks the range.
		 */
		public void setIndex(int index) {
			long start = System.currentTimeMillis();
			this.index = index;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public String getDescription() {
			long start = System.currentTimeMillis();
			String description = this.description;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return description;
		}

		public String getTitle() {
			long start = System.currentTimeMillis();
			String title = this.title;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return title;
		}

		public void setDescription(String description) {
			long start = System.currentTimeMillis();
			this.description = description;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public ArrayList<Shelf> getShelves() {
			long start = System.currentTimeMillis();
			ArrayList<Shelf> shelves = this.shelves;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return shelves;
		}

		public void setTitle(String title) {
			long start = System.currentTimeMillis();
			this.title = title;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Concatenates decoded separator strings around shelves, title, index and description in
		 * that order; the list prints through ArrayList.toString, which calls each Shelf.toString,
		 * and null fields print as null.
		 */
		@Override
		public String toString() {
			long start = System.currentTimeMillis();
			String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + getShelves()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getDescription()
					+ StringDecoder.decode(new byte[]{}, new byte[]{});
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return s;
		}
	}
	
	/**
	 * Final like Label; equality and hashing cover size, capacity, priority, measures and labels.
	 */
	public static final class Shelf {
		/**
		 * Typed as List, so any List implementation may be set; equals relies on List.equals,
		 * which compares elements in order across implementations.
		 */
		private List<String> labels;
		private int capacity;
		private ArrayList<Measure> measures;
		private int priority;
		private int size;

		public void setPriority(int priority) {
			long start = System.currentTimeMillis();
			this.priority = priority;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * The three int fields are compared first, then measures, then labels; the first mismatch
		 * returns false.
		 */
		@Override
		public boolean equals(Object o) {
			long start = System.currentTimeMillis();
			if (o == this) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568075L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			}
			// Also covers null, because instanceof is false for it.
			if (!(o instanceof Shelf)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568075L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			Shelf other = (Shelf) o;
			if (getSize() != other.getSize()) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568075L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (getCapacity() != other.getCapacity()) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568075L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (getPriority() != other.getPriority()) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568075L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			ArrayList<Measure> measures = getMeasures();
			ArrayList<Measure> otherMeasures = other.getMeasures();
			// Null-safe list check; non-null lists compare each Measure pair with Measure.equals.
			if (measures == null ? otherMeasures != null : !measures.equals(otherMeasures)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568075L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			List<String> labels = getLabels();
			List<String> otherLabels = other.getLabels();
			// Labels compare element by element with String.equals, so the same strings in a
			// different order are unequal.
			if (labels == null ? otherLabels != null : !labels.equals(otherLabels)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568075L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}

		/**
		 * Folds the three ints, then measures and labels, with multiplier 59 and 43 for a null
		 * list.
		 */
		@Override
		public int hashCode() {
			long start = System.currentTimeMillis();
			// Example: size 1, capacity 2, priority 3 gives (60 * 59 + 2) * 59 + 3 = 208981; with
			// both lists null it continues to 12329922 and then 727465441.
			int result = ((getSize() + 59) * 59 + getCapacity()) * 59 + getPriority();
			ArrayList<Measure> measures = getMeasures();
			result = result * 59 + (measures == null ? 43 : measures.hashCode());
			List<String> labels = getLabels();
			result = result * 59 + (labels != null ? labels.hashCode() : 43);
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}

		public int getPriority() {
			long start = System.currentTimeMillis();
			int priority = this.priority;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return priority;
		}

		public List<String> getLabels() {
			long start = System.currentTimeMillis();
			List<String> labels = this.labels;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return labels;
		}

		/**
		 * Accepts any int, including negatives; nothing in this class relates size to capacity.
		 */
		public void setSize(int size) {
			long start = System.currentTimeMillis();
			this.size = size;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public int getCapacity() {
			long start = System.currentTimeMillis();
			int capacity = this.capacity;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return capacity;
		}

		/**
		 * Kept independent of size; no check ties the two together.
		 */
		public void setCapacity(int capacity) {
			long start = System.currentTimeMillis();
			this.capacity = capacity;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public ArrayList<Measure> getMeasures() {
			long start = System.currentTimeMillis();
			ArrayList<Measure> measures = this.measures;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return measures;
		}

		/**
		 * Stores the caller's list by reference, as the other list setters do.
		 */
		public void setMeasures(ArrayList<Measure> measures) {
			long start = System.currentTimeMillis();
			this.measures = measures;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public int getSize() {
			long start = System.currentTimeMillis();
			int size = this.size;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return size;
		}

		/**
		 * Stores the caller's list by reference; later changes to it show up in equals, hashCode
		 * and toString.
		 */
		public void setLabels(List<String> labels) {
			long start = System.currentTimeMillis();
			this.labels = labels;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Output order is size, capacity, priority, measures and labels, with decoded separators
		 * between them; measures print through each Measure.toString.
		 */
		@Override
		public String toString() {
			long start = System.currentTimeMillis();
			String s = StringDecoder.decode(new byte[]{}, new byte[]{})
						+ getSize()
							+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getCapacity()
							+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriority()
							+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getMeasures()
							+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabels()
							+ StringDecoder.decode(new byte[]{}, new byte[]{});
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return s;
		}
	}
	
	/**
	 * Not final, so equals adds a canEqual handshake to stay symmetric if a subclass overrides
	 * canEqual.
	 */
	public static class Measure {
		private int width, height, depth;
		/**
		 * Weight is a double and is compared by bit pattern, not with ==.
		 */
		private double weight;

		/**
		 * Compares depth, width, weight and height in that order after the type and canEqual
		 * checks.
		 */
		@Override
		public boolean equals(Object o) {
			long start = System.currentTimeMillis();
			if (o == this) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568076L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			}
			if (!(o instanceof Measure)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568076L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			Measure other = (Measure) o;
			// Asks the other object whether it accepts this one; a subclass that overrides
			// canEqual to require its own type makes comparisons with a plain Measure fail in both
			// directions.
			if (!other.canEqual(this)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568076L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (getDepth() != other.getDepth()) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568076L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (getWidth() != other.getWidth()) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568076L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
			// doubleToLongBits in hashCode, so equal Measures always hash alike.
			if (Double.compare(getWeight(), other.getWeight()) != 0) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568076L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (getHeight() != other.getHeight()) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710472568076L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}

		/**
		 * Mixes depth, width, folded weight bits and height with multiplier 59; no field can be
		 * null, so 43 never appears here.
		 */
		@Override
		public int hashCode() {
			long start = System.currentTimeMillis();
			// Example: depth 1, width 2 gives (1 + 59) * 59 + 2 = 3542.
			int result = (getDepth() + 59) * 59 + getWidth();
			long weightBits = Double.doubleToLongBits(getWeight());
			// XORs the high and low 32 bits of the weight's bit pattern, the same folding
			// Double.hashCode uses. Continuing with weight 0.0 (bits 0) and height 3: 3542 * 59 =
			// 208978, then 208978 * 59 + 3 = 12329705.
			result = (result * 59 + (int) (weightBits ^ weightBits >>> 32)) * 59 + getHeight();
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}

		public double getWeight() {
			long start = System.currentTimeMillis();
			double weight = this.weight;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return weight;
		}

		public int getDepth() {
			long start = System.currentTimeMillis();
			int depth = this.depth;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return depth;
		}

		public void setDepth(int depth) {
			long start = System.currentTimeMillis();
			this.depth = depth;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public int getHeight() {
			long start = System.currentTimeMillis();
			int height = this.height;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return height;
		}

		public void setWeight(double weight) {
			long start = System.currentTimeMillis();
			this.weight = weight;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public int getWidth() {
			long start = System.currentTimeMillis();
			int width = this.width;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return width;
		}

		public void setHeight(int height) {
			long start = System.currentTimeMillis();
			this.height = height;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Returns true for any Measure, including subclass instances that don't override it;
		 * equals calls it on the other object.
		 */
		public boolean canEqual(Object o) {
			long start = System.currentTimeMillis();
			boolean result = o instanceof Measure;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}

		public void setWidth(int width) {
			long start = System.currentTimeMillis();
			this.width = width;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		
		/**
		 * Output order is depth, width, weight and height, with decoded separators between them.
		 */
		@Override
		public String toString() {
			long start = System.currentTimeMillis();
			String s = StringDecoder.decode(new byte[]{}, new byte[]{})
					+ getDepth()
						+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getWidth()
						+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight()
						+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeight()
						+ StringDecoder.decode(new byte[]{}, new byte[]{});
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return s;
		}
	}
	
	/**
	 * Both lists start null; equals, hashCode and toString treat null as a valid value.
	 */
	private ArrayList<Label> firstItems, secondItems;

	/**
	 * ItemGroups is not final, so after the instanceof test it also asks the other object through
	 * canEqual whether it accepts this one.
	 */
	@Override
	public boolean equals(Object o) {
		long start = System.currentTimeMillis();
		if (o == this) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}
		if (!(o instanceof ItemGroups)) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		ItemGroups other = (ItemGroups) o;
		if (!other.canEqual(this)) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		ArrayList<Label> second = getSecondItems();
		ArrayList<Label> otherSecond = other.getSecondItems();
		// secondItems is compared before firstItems; each compares its Labels in order with
		// Label.equals.
		if (second == null ? otherSecond != null : !second.equals(otherSecond)) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		ArrayList<Label> first = getFirstItems();
		ArrayList<Label> otherFirst = other.getFirstItems();
		if (first == null ? otherFirst != null : !first.equals(otherFirst)) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710472568076L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710472568076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * Starts from second's hash plus 59, or 43 + 59 when it is null, then adds first's hash, or 43
	 * for null, after multiplying by 59. With both null: 102, then 102 * 59 + 43 = 6061.
	 */
	@Override
	public int hashCode() {
		long start = System.currentTimeMillis();
		ArrayList<Label> second = getSecondItems();
		int result = (second == null ? 43 : second.hashCode()) + 59;
		ArrayList<Label> first = getFirstItems();
		result = result * 59 + (first != null ? first.hashCode() : 43);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710472568076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Stores the list by reference; mutating it afterwards changes this object's hash.
	 */
	public void setFirstItems(ArrayList<Label> firstItems) {
		long start = System.currentTimeMillis();
		this.firstItems = firstItems;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710472568076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public ArrayList<Label> getSecondItems() {
		long start = System.currentTimeMillis();
		ArrayList<Label> secondItems = this.secondItems;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710472568076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return secondItems;
	}

	public void setSecondItems(ArrayList<Label> secondItems) {
		long start = System.currentTimeMillis();
		this.secondItems = secondItems;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710472568076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public ArrayList<Label> getFirstItems() {
		long start = System.currentTimeMillis();
		ArrayList<Label> firstItems = this.firstItems;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710472568076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return firstItems;
	}

	/**
	 * Accepts any ItemGroups instance; a subclass can override this to refuse plain ItemGroups,
	 * and equals then fails in both directions.
	 */
	public boolean canEqual(Object o) {
		long start = System.currentTimeMillis();
		boolean result = o instanceof ItemGroups;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710472568076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Prints secondItems before firstItems, with decoded separators around them; each list prints
	 * through Label.toString.
	 */
	@Override
	public String toString() {
		long start = System.currentTimeMillis();
		String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + getSecondItems()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getFirstItems()
				+ StringDecoder.decode(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710472568076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
}
