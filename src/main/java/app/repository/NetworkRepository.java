/*
 * Lazily created singleton with double-checked getInstance, whose constructor builds a dependency
 * component around the retrofit2.a_2 module and injects its fields, so the instance returned by
 * getInstance arrives already injected.
 */
package app.repository;

import app.di.Injector;
import app.di.ComponentBuilder;
import app.share.BaseShareHandler;

public final class NetworkRepository extends BaseShareHandler {
    public static NetworkRepository instance;

    public NetworkRepository() {
        ComponentBuilder builder = Injector.builder();
        builder.module = new retrofit2.a_2();
        builder.build().inject(this);
    }

    public static NetworkRepository getInstance() {
        if (instance == null) {
            synchronized (NetworkRepository.class) {
                if (instance == null) {
                    instance = new NetworkRepository();
                }
            }
        }
        return instance;

    }


}
