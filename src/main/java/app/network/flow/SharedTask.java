/*
 * ApiTask subclass that inherits the empty runRequest and adds only a static instance field.
 */
package app.network.flow;

import app.base.ApiTask;

public final class SharedTask extends ApiTask {

    public static SharedTask instance;

}
