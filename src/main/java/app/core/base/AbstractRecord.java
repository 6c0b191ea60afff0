/*
 * Empty abstract base class with no state or behaviour of its own.
 */
package app.core.base;

public abstract class AbstractRecord {
}
