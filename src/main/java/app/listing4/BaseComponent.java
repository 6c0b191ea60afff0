/*
 * An empty abstract base type that declares no fields or methods.
 */
package app.listing4;

public abstract class BaseComponent {
}
