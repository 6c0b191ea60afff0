/*
 * Gives company values and expertise a shared integer type tag.
 */
package com.oblalin.aurora.commons.model.company_values

const val COMPANY_VALUE = 1
const val EXPERTISE = 2

interface ICompanyValueAndExpertise {
    val typeOfObject: Int
}
