package com.oblalin.aurora.commons.model.question;

/**
 * A row of the question detail list (question, answer, skeleton ...): typeOfData tells the kind
 * of row and idOfData its id, which together let the list diff rows.
 */
public interface IQuestionDetailQuestionModel {

    int getTypeOfData();

    String getIdOfData();
}
