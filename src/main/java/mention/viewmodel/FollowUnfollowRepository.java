/*
 * Declares two static slots of its own type, with everything else inherited from
 * NetworkErrorMapper.
 */
package mention.viewmodel;

import app.share.NetworkErrorMapper;

public final class FollowUnfollowRepository extends NetworkErrorMapper {

    public static FollowUnfollowRepository instance;
    public static FollowUnfollowRepository secondary;
}
