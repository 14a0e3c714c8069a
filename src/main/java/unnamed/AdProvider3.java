/*
 * Extends AdEventListener3 with a getter returning an AdEventListener4.
 */
package unnamed;

public interface AdProvider3 extends AdEventListener3 {

    AdEventListener4 getInfo();
}
