/*
 * Holds one image or file record mapped to and from JSON with Gson, with every property marked
 * @Expose under an explicit key, so it is kept even when Gson serializes only exposed fields.
 */
package app.imagefile2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so a missing JSON key leaves nullable strings null,
 * size 0 and isNew false. An explicit JSON null still sets size to null. As a data class, equals,
 * hashCode and copy cover all sixteen properties. Only thumbnailImg is read-only.
 */
data class ImgFile2(
      @Expose
      @SerializedName("url")
      var url: String? = null,
      @Expose
      @SerializedName("titleImageType")
      var titleImageType: String? = null,
      @Expose
      @SerializedName("title")
      var title: String? = null,
      @Expose
      @SerializedName("source")
      var source: String? = null,
      @Expose
      @SerializedName("size")
      var size: Int? = 0,
      @Expose
      @SerializedName("isNew")
      var isNew: Boolean = false,
      @Expose
      @SerializedName("imgTHUMB240BY180URL")
      var imgTHUMB240BY180URL: String? = null,
      @Expose
      @SerializedName("id")
      var id: String? = null,
      @Expose
      @SerializedName("fileUrl")
      var fileUrl: String? = null,
      @Expose
      @SerializedName("fileType")
      var fileType: String? = null,
      @Expose
      @SerializedName("downloadUrl")
      var downloadUrl: String? = null,
      @Expose
      @SerializedName("context")
      var context: String? = null,
      @Expose
      @SerializedName("contentVersionId")
      var contentVersionId: String? = null,
      @Expose
      @SerializedName("contentDocumentId")
      var contentDocumentId: String? = null,
      @Expose
      @SerializedName("boxFileId")
      var boxFileId: String? = null,
      @Expose
      @SerializedName("thumbnailImg")
      val thumbnailImg: String? = null,

      ) {

      /**
       * Lists fields in constructor order under the prefix "ImgFile(" and prints null values as
       * "null". For example, ImgFile2(title = "a") yields "ImgFile(url=null, titleImageType=null,
       * title=a, source=null, size=0, isNew=false, …, thumbnailImg=null)".
       */
      override fun toString(): String {
            val sb = StringBuilder()
            sb.append("ImgFile(")
            sb.append("url=").append(url)
            sb.append(", titleImageType=").append(titleImageType)
            sb.append(", title=").append(title)
            sb.append(", source=").append(source)
            sb.append(", size=").append(size)
            sb.append(", isNew=").append(isNew)
            sb.append(", imgTHUMB240BY180URL=").append(imgTHUMB240BY180URL)
            sb.append(", id=").append(id)
            sb.append(", fileUrl=").append(fileUrl)
            sb.append(", fileType=").append(fileType)
            sb.append(", downloadUrl=").append(downloadUrl)
            sb.append(", context=").append(context)
            sb.append(", contentVersionId=").append(contentVersionId)
            sb.append(", contentDocumentId=").append(contentDocumentId)
            sb.append(", boxFileId=").append(boxFileId)
            sb.append(", thumbnailImg=").append(thumbnailImg)
            sb.append(')')
            return sb.toString()
      }

}
