/*
 * Declares the fixed set of analytics event kinds as enum constants that carry no fields or
 * behavior. Most constants use lower camel case, but the last two use upper snake case and a mixed
 * form, so their name() strings follow a different style.
 */
package analytics2;

/**
 * Ordinals follow declaration order, so a constant inserted anywhere but the end shifts the
 * ordinal of every constant after it.
 */
public enum AnalyticsEvent {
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
    videoViews,
    watchTime,
    videoStatus,
    videoPlayStatus,
    loginScreen,
    loginAuthentication,
    logOut,
    postDelete,
    postLike,
    postFavorite,
    postCreate,
    postCreateFileAttach,
    postCreateImageAttach,
    postCreateVideoAttach,
    siteView,
    siteSectionVisited,
    siteActions,
    search,
    themeStatus,
    themeSettings,
    softForceUpdate,
    softForceAction,
    newsletterOpen,
    newsletterClicks,
    profileView,
    sentimentCheckResponse,
    sentimentCheckShow,

    tilesSuccess,
    onboardingContent,
    awarenessCheckResponse,
    awarenessCheckShow,
    contentModeration,
    giveRecognition,
    recognitionUserSelection,
    recognitionAwardsSelection,
    recognitionSuccessful,
    recognitionDorlaZa,
    recognitionExpertise,

    askQuestion,
    questionMediaAttachment,
    questionCreatedSuccessfully,
    createAnswers,
    voteOnAnswers,
    deleteQuestions,
    deleteAnswers,
    viewQuestion,
    startSurvey,
    surveySubmit,
    allowPushNotifications,
    addMediaInAlbum,
    launchpadUsage,
    SITE_INTERACTION,
    Site_Detail_404;
}
