/*
 * Repository subclass whose sole addition is a static instance field, null until assigned.
 */
package mentions;

import app.base.BaseRestRepository;

public final class FragmentViewBinder extends BaseRestRepository {

    public static FragmentViewBinder instance = null;
}
