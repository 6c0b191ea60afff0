/*
 * Empty class with no fields, so instances carry no response data.
 */
package com.oblalin.aurora.commons.model.question

class QuestionAnswerListResponse {
}
