/*
 * Lists the analytics event names as enum constants, grouped by comments into engagement, video,
 * session, content, app usage, other and survey events. Constant order fixes each ordinal(), so
 * inserting or reordering constants shifts those values.
 */
package app.analytics5;

public enum AnalyticsEvent {

	// user engagement
	workEmailLogin,
	loginStatus,
	contentView,
	contentLike,
	contentComment,
	commentReply,
	commentLike,
	contentShare,
	contentFavorite,
	filePreview,
	fileLike,

	// video
	videoViews,
	watchTime,
	videoStatus,
	videoPlayStatus,

	// user session
	loginScreen,
	loginAuthentication,
	logOut,

	// content
	postDelete,
	postLike,
	postFavorite,
	postCreate,
	postCreateFileAttach,
	postCreateImageAttach,
	postCreateVideoAttach,

	//app usage
	siteView,
	siteSectionVisited,
	siteActions,
	search,
	themeStatus,themeSettings,

	// other events
	softForceUpdate,
	softForceAction,
	allowPushNotifications,

	// survey
	sentimentCheckResponse,
	sentimentCheckShow,
	awarenessCheckResponse,
	awarenessCheckShow,
	addMediaInAlbum

}
