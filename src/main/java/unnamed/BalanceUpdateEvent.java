/*
 * Carries no fields, so only its type tells a receiver anything.
 */
package unnamed;

public class BalanceUpdateEvent {
}
