package app.network

/** The record a response flow emits, as the conversions make it ([app.core.session.toBaseResponseResult]). */
typealias BaseResponseResult = app.core.base.AbstractRecord
