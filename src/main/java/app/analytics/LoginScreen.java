/*
 * Declares one constant, Login, so values() returns a one-element array.
 */
package app.analytics;

public enum LoginScreen
{
    Login
}
