package app.documents

import app.content.flow.BaseRepository

// Every variant is set up the same way; the variant only tells the screens apart.
class FilesViewModel(repo: BaseRepository, variant: Int) :
    DocumentViewModel(repo) {

}
