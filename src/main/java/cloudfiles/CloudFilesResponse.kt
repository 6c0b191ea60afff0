package cloudfiles

/**
 * A page of a cloud drive's file listing (Box, Google Drive, OneDrive, Dropbox, CRM): the same
 * envelope as the content file lists, with the items and the next page's token in its result.
 */
typealias CloudFilesResponse = app.data.drive.ApiResponse
