/*
 * Carries a file's editable title, description and language code, its language options, id and
 * provider, and flattens them into a Parcel. writeToParcel writes the fields in one order and the
 * Parcel constructor reads them back in that same order, so the two must change together.
 */
package app.file

import android.os.Parcel
import android.os.Parcelable
import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileLanguage

data class FileEditModel(
    var title: String = "",
    var description: String? = "",
    var languageCode: String = "",
    val languages: List<FileLanguage> = emptyList(),
    val id: String = "",
    val provider: String = ""
) : Parcelable {

    /**
     * Null strings read back as empty strings, so a null description comes back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        // readList adds into the given list, so it has to be mutable
        mutableListOf<FileLanguage>().also {
            parcel.readList(it, FileLanguage::class.java.classLoader)
        },
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(languageCode)
        parcel.writeList(languages)
        parcel.writeString(id)
        parcel.writeString(provider)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileEditModel> = FileEditModelCreator
    }
}
