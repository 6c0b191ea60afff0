package likes;

import io.reactivex.subjects.PublishSubject;

/** Carries blog post likes changes (likes) to the screens showing that content. */
public final class BlogLikeEvents {
    public static BlogLikeEvents instance;

    public final PublishSubject<Object> subject = PublishSubject.create();

    public BlogLikeEvents() {
    }

    public static BlogLikeEvents getInstance() {
        if (instance == null) {
            synchronized (BlogLikeEvents.class) {
                if (instance == null) {
                    instance = new BlogLikeEvents();
                }
            }
        }
        return instance;
    }
}
