/*
 * Maps a question listing entry from JSON through Gson, nesting a Site2 and an AskedBy; both
 * default to fresh empty objects rather than null whenever the constructor is called without them.
 * The JSON key "answersCount" lands in answerCount, and every other key matches its property name.
 * toString, equals and hashCode are spelled out over all fourteen properties in declaration order
 * and go through the nested objects' own methods for site and askedBy, so nested content counts
 * toward equality and hash.
 */
package app.listing

import com.google.gson.annotations.SerializedName

data class QuestionItem2(
    @field:SerializedName("url")
    var url: String? = null,
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("siteId")
    var siteId: String? = null,
    @field:SerializedName("site")
    var site: Site2? = Site2(),
    @field:SerializedName("questionId")
    var questionId: String? = null,
    @field:SerializedName("id")
    var id: String? = null,
    @field:SerializedName("hasApprovedAnswer")
    var hasApprovedAnswer: Boolean? = null,
    @field:SerializedName("askedBy")
    var askedBy: AskedBy? = AskedBy(),
    @field:SerializedName("answersCount")
    var answerCount: Int? = null,
    @SerializedName("imgContentDocumentId")
    val imgContentDocumentId: String? = null,
    @SerializedName("siteTitleContentDocumentId")
    val siteTitleContentDocumentId: String? = null,
    @SerializedName("isDuplicate")
    val isDuplicate: Boolean? = null,
    @SerializedName("img")
    val img: String? = null,
    @SerializedName("imgLandscape")
    val imgLandscape: String? = null
) {
    /**
     * The output begins with "Item(" rather than the class name; nested site and askedBy print
     * through their own toString.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Item(url=").append(this.url).append(", title=").append(this.title).append(", siteId=").append(this.siteId).append(", site=").append(this.site).append(", questionId=").append(this.questionId).append(", id=").append(this.id).append(", hasApprovedAnswer=").append(this.hasApprovedAnswer).append(", askedBy=").append(this.askedBy).append(", answerCount=").append(this.answerCount)
            .append(", imgContentDocumentId=").append(this.imgContentDocumentId).append(", siteTitleContentDocumentId=").append(this.siteTitleContentDocumentId).append(", isDuplicate=").append(this.isDuplicate).append(", img=").append(this.img).append(", imgLandscape=").append(this.imgLandscape).append(")")
        return sb.toString()
    }

    /**
     * Compares in declaration order and returns false at the first differing property; nullable
     * Boolean and Int values compare by value, and two nulls count as equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is QuestionItem2) {
            return false
        }
        // After the is check rhs is non-null, so the !! below cannot throw.
        val rhs = obj as QuestionItem2?
        if (this.url != rhs!!.url) {
            return false
        }
        if (this.title != rhs.title) {
            return false
        }
        if (this.siteId != rhs.siteId) {
            return false
        }
        // Site equality is decided by Site2.equals.
        if (this.site != rhs.site) {
            return false
        }
        if (this.questionId != rhs.questionId) {
            return false
        }
        if (this.id != rhs.id) {
            return false
        }
        if (this.hasApprovedAnswer != rhs.hasApprovedAnswer) {
            return false
        }
        // Two askers match only when all four AskedBy fields match.
        if (this.askedBy != rhs.askedBy) {
            return false
        }
        if (this.answerCount != rhs.answerCount) {
            return false
        }
        if (this.imgContentDocumentId != rhs.imgContentDocumentId) {
            return false
        }
        if (this.siteTitleContentDocumentId != rhs.siteTitleContentDocumentId) {
            return false
        }
        return if (this.isDuplicate != rhs.isDuplicate) {
            false
        } else if (this.img != rhs.img) {
            false
        } else if (this.imgLandscape == rhs.imgLandscape) {
            true
        } else {
            false
        }
    }

    /**
     * Each step adds one property's hash to the running total and multiplies by 31, null counting
     * as 0, and the last property is added without the multiply; e.g. only img = "a" gives 97 * 31
     * = 3007, while only imgLandscape = "a" gives 97.
     */
    override fun hashCode(): Int {
        var hashCode: Int
        val str = this.url
        val i9 = (str?.hashCode() ?: 0) * 31
        val str2 = this.title
        val i10 = (i9 + (str2?.hashCode() ?: 0)) * 31
        val str3 = this.siteId
        val i11 = (i10 + (str3?.hashCode() ?: 0)) * 31
        val site = this.site
        // Nested objects contribute their own hashCode, so changing a field inside site or askedBy
        // changes this hash too; since the properties are var, mutating them while the item is a
        // HashSet member or map key would leave it under its old hash.
        val i12 = (i11 + (site?.hashCode() ?: 0)) * 31
        val str4 = this.questionId
        val i13 = (i12 + (str4?.hashCode() ?: 0)) * 31
        val str5 = this.id
        val i14 = (i13 + (str5?.hashCode() ?: 0)) * 31
        val bool = this.hasApprovedAnswer
        val i15 = (i14 + (bool?.hashCode() ?: 0)) * 31
        val askedBy2 = this.askedBy
        val i16 = (i15 + (askedBy2?.hashCode() ?: 0)) * 31
        val num = this.answerCount
        val i17 = (i16 + (num?.hashCode() ?: 0)) * 31
        val str6 = this.imgContentDocumentId
        val i18 = (i17 + (str6?.hashCode() ?: 0)) * 31
        val str7 = this.siteTitleContentDocumentId
        val i19 = (i18 + (str7?.hashCode() ?: 0)) * 31
        val bool2 = this.isDuplicate
        val i20 = (i19 + (bool2?.hashCode() ?: 0)) * 31
        val str8 = this.img
        val i21 = (i20 + (str8?.hashCode() ?: 0)) * 31
        val str9 = this.imgLandscape
        if (str9 == null) {
            hashCode = 0
        } else {
            hashCode = str9.hashCode()
        }
        return i21 + hashCode
    }
}
