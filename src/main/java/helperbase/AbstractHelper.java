/*
 * Declares an empty abstract base class with no members or behavior.
 */
package helperbase;

public abstract class AbstractHelper {
}
