/*
 * Plain mutable result holder whose public fields start at Java defaults.
 */
package unnamed;

public class PatchResult {
    public boolean success;
    public int errorCode;
    public String errorMessage;
    public boolean direct;
    public String primary;
    public String secondary;
}
