package com.oblalin.aurora.sfcore.model.ContentDetails.File

/** A language a video can be captioned in (its name and id). */
typealias FileLanguage = VideoFileLanguages
