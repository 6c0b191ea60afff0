/*
 * Declares an abstract class with no fields, methods or constructors of its own.
 */
package app.ui.common;

public abstract class NetworkStateSwitchMap {

}
