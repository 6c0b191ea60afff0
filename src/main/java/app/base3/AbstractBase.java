/*
 * Empty abstract base type with no fields or methods for subclasses to inherit.
 */
package app.base3;

public abstract class AbstractBase {
}
