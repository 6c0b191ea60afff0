package qna;

/** The question-and-answer actions reported to analytics; names are sent as written. */
public enum QnaAction {
    askQuestion,
    questionMediaAttachment,
    questionCreatedSuccessfully,
    createAnswers,
    voteOnAnswers,
    deleteQuestions,
    deleteAnswers,
    viewQuestion
}
