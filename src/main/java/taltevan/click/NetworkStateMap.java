/*
 * Declares an empty abstract class with no fields or methods.
 */
package taltevan.click;

public abstract class NetworkStateMap {
}
