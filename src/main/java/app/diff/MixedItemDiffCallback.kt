/*
 * Tells DiffUtil which rows in an old list and a new list are the same item, and whether a matched
 * row's visible content changed. The integer kind, fixed at construction, picks one comparison
 * rule for each screen. DiffUtil reads the two sizes, asks areItemsTheSame for candidate pairs,
 * and calls areContentsTheSame only on pairs that passed it, so each content rule only needs to
 * cover fields a matched item can change. Every rule casts elements to the type its kind expects,
 * so a caller must pair the kind with lists of that type.
 */
package app.diff

import app.filter.FilterItem
import app.model.response4.FilterModel
import app.people9.ListOfItem
import app.people9.PeopleListItem
import app.response3.PeopleFilterItem
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.model.recognition_hub.CommentItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.model.recognition_hub.RecognitionHubDashboardBaseModel
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.model.feed.FileUploadState
import com.oblalin.aurora.zeus.model.feed.FeedPost
import androidx.recyclerview.widget.DiffUtil.Callback as d_2
class MixedItemDiffCallback(@JvmField val oldItems: List<Any?>, @JvmField val newItems: List<Any?>, @JvmField val kind: Int) : d_2() {
    /**
     * Returns whether the old and new elements at these positions stand for the same entity,
     * mostly by comparing one key field read through nullable casts. Because of ?., a null element
     * yields a null key, and two null keys compare equal. For example, old null and new null give
     * true, while old null and a new item with id 7 give null == 7, which is false. Items whose
     * key field is itself null also match each other.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        when (kind) {
            // Kind 0 keys company values by companyValueId rather than by an id field.
            0 -> return (oldItems[oldItemPosition] as CompanyValueItem?)?.companyValueId == (newItems[newItemPosition] as CompanyValueItem?)?.companyValueId
            1 -> return (oldItems[oldItemPosition] as ExpertiseItem?)?.id == (newItems[newItemPosition] as ExpertiseItem?)?.id
            // ActivityItem rows are matched on id alone.
            2 -> return (oldItems[oldItemPosition] as ActivityItem?)?.id == (newItems[newItemPosition] as ActivityItem?)?.id
            // Comment rows are keyed by id, so under the null rule above all comments with a null
            // id match one another.
            3 -> return (oldItems[oldItemPosition] as CommentItem?)?.id == (newItems[newItemPosition] as CommentItem?)?.id
            // Kinds 4, 11, 12, 22, 24 and 25 use the elements' own equals as identity. A pair
            // therefore reaches areContentsTheSame only after equals has already held for it, and
            // the element classes decide what that equals compares.
            4 -> return oldItems[oldItemPosition] == newItems[newItemPosition]
            // Kind 5 needs both id and delegateId to match. For example, ids 3 and 3 with
            // delegateIds 8 and 9 give false, and when the ids differ delegateId is never read.
            // Kind 6 below uses the same type but keys on id alone.
            5 -> return if ((oldItems[oldItemPosition] as DelegateItem?)?.id == (newItems[newItemPosition] as DelegateItem?)?.id) (oldItems[oldItemPosition] as DelegateItem?)?.delegateId == (newItems[newItemPosition] as DelegateItem?)?.delegateId else false
            // Under kind 6, two delegate rows with the same id count as one item even when their
            // delegateId values differ.
            6 -> return (oldItems[oldItemPosition] as DelegateItem?)?.id == (newItems[newItemPosition] as DelegateItem?)?.id
            // Kind 7 keys PeopleItem by id, while the other PeopleItem kinds key the same type by
            // peopleId.
            7 -> return (oldItems[oldItemPosition] as PeopleItem?)?.id == (newItems[newItemPosition] as PeopleItem?)?.id
            // Kind 8 reuses the kind 2 key; the two kinds differ only in how much of ActivityItem
            // counts as content.
            8 -> return (oldItems[oldItemPosition] as ActivityItem?)?.id == (newItems[newItemPosition] as ActivityItem?)?.id
            // Kinds 9, 18, 21 and the default all key PeopleItem by peopleId.
            9 -> return (oldItems[oldItemPosition] as PeopleItem?)?.peopleId == (newItems[newItemPosition] as PeopleItem?)?.peopleId
            // Kinds 10 and 11 work on the ContentEntity from the core tables package, written out
            // in full. The imported ContentEntity used by kinds 23 and 24 comes from the zeus
            // tables package.
            10 -> return (oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.contentId == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.contentId
            11 -> return oldItems[oldItemPosition] == newItems[newItemPosition]
            12 -> return oldItems[oldItemPosition] == newItems[newItemPosition]
            // Upload states are matched by uniqueId.
            13 -> return (oldItems[oldItemPosition] as FileUploadState?)?.uniqueId == (newItems[newItemPosition] as FileUploadState?)?.uniqueId
            14 -> return (oldItems[oldItemPosition] as SiteItem?)?.siteId == (newItems[newItemPosition] as SiteItem?)?.siteId
            // Kind 15 keys PeopleFilterItem by id; kind 26 uses the same key.
            15 -> return (oldItems[oldItemPosition] as PeopleFilterItem?)?.id == (newItems[newItemPosition] as PeopleFilterItem?)?.id
            16 -> return (oldItems[oldItemPosition] as FilterItem?)?.id == (newItems[newItemPosition] as FilterItem?)?.id
            // Kind 17 uses the FeedPost from the sfcore feed model, named in full because the
            // imported FeedPost used by kind 28 is a different class.
            17 -> return (oldItems[oldItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.id == (newItems[newItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.id
            18 -> return (oldItems[oldItemPosition] as PeopleItem?)?.peopleId == (newItems[newItemPosition] as PeopleItem?)?.peopleId
            // TalteVan rows are keyed by id, while their content check below uses whole-object
            // equality.
            19 -> return (oldItems[oldItemPosition] as TalteVan?)?.id == (newItems[newItemPosition] as TalteVan?)?.id
            // Awards are keyed by id.
            20 -> return (oldItems[oldItemPosition] as AwardItem?)?.id == (newItems[newItemPosition] as AwardItem?)?.id
            21 -> return (oldItems[oldItemPosition] as PeopleItem?)?.peopleId == (newItems[newItemPosition] as PeopleItem?)?.peopleId
            22 -> return oldItems[oldItemPosition] == newItems[newItemPosition]
            // Kind 23 keys the zeus ContentEntity by contentId, the same field kind 10 uses on the
            // core type.
            23 -> return (oldItems[oldItemPosition] as ContentEntity?)?.contentId == (newItems[newItemPosition] as ContentEntity?)?.contentId
            24 -> return oldItems[oldItemPosition] == newItems[newItemPosition]
            25 -> return oldItems[oldItemPosition] == newItems[newItemPosition]
            26 -> return (oldItems[oldItemPosition] as PeopleFilterItem?)?.id == (newItems[newItemPosition] as PeopleFilterItem?)?.id
            // FilterModel is keyed by id, as FilterItem is in kind 16.
            27 -> return (oldItems[oldItemPosition] as FilterModel?)?.id == (newItems[newItemPosition] as FilterModel?)?.id
            // Kind 28 keys the zeus FeedPost by id.
            28 -> return (oldItems[oldItemPosition] as FeedPost?)?.id == (newItems[newItemPosition] as FeedPost?)?.id
            else -> return (oldItems[oldItemPosition] as PeopleItem?)?.peopleId == (newItems[newItemPosition] as PeopleItem?)?.peopleId
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. Returning false marks the
     * row changed so the adapter rebinds it; returning true leaves the bound view as it is. Each
     * branch chains == checks with &&, so the first differing field ends evaluation. The same null
     * rule holds here: a field that is null on both sides counts as equal.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        when (kind) {
            // Name is the only extra field; companyValueId is checked again even though the
            // identity step already matched it.
            0 -> return ((oldItems[oldItemPosition] as CompanyValueItem?)?.name == (newItems[newItemPosition] as CompanyValueItem?)?.name) && ((oldItems[oldItemPosition] as CompanyValueItem?)?.companyValueId == (newItems[newItemPosition] as CompanyValueItem?)?.companyValueId)
            1 -> return ((oldItems[oldItemPosition] as ExpertiseItem?)?.name == (newItems[newItemPosition] as ExpertiseItem?)?.name) && ((oldItems[oldItemPosition] as ExpertiseItem?)?.id == (newItems[newItemPosition] as ExpertiseItem?)?.id)
            // Collections are compared through counts: the cheers count, the size of
            // cheers.userIds and the comments count. For example, cheers counts of 3 and 3 with
            // userIds sizes of 3 and 4 give false, and the row rebinds. Swapping one user id for
            // another at the same size leaves the result true.
            2 -> return (oldItems[oldItemPosition] as ActivityItem?)?.id == (newItems[newItemPosition] as ActivityItem?)?.id && ((oldItems[oldItemPosition] as ActivityItem?)?.message == (newItems[newItemPosition] as ActivityItem?)?.message) && ((oldItems[oldItemPosition] as ActivityItem?)?.cheers?.count == (newItems[newItemPosition] as ActivityItem?)?.cheers?.count) && ((oldItems[oldItemPosition] as ActivityItem?)?.cheers?.userIds?.size == (newItems[newItemPosition] as ActivityItem?)?.cheers?.userIds?.size) && ((oldItems[oldItemPosition] as ActivityItem?)?.comments?.count == (newItems[newItemPosition] as ActivityItem?)?.comments?.count)
            // Only message and the likes count, read through a nullable likes, decide whether a
            // comment changed.
            3 -> return (oldItems[oldItemPosition] as CommentItem?)?.id == (newItems[newItemPosition] as CommentItem?)?.id && ((oldItems[oldItemPosition] as CommentItem?)?.message == (newItems[newItemPosition] as CommentItem?)?.message) && ((oldItems[oldItemPosition] as CommentItem?)?.likes?.count == (newItems[newItemPosition] as CommentItem?)?.likes?.count)
            // Identity for kind 4 used equals. Here a pair counts as unchanged when typeOfData and
            // isDataAvailable agree, both read as RecognitionHubDashboardBaseModel. Every element
            // of a kind 4 list must therefore be that type or a subtype.
            4 -> return ((oldItems[oldItemPosition] as RecognitionHubDashboardBaseModel?)?.typeOfData == (newItems[newItemPosition] as RecognitionHubDashboardBaseModel?)?.typeOfData) && ((oldItems[oldItemPosition] as RecognitionHubDashboardBaseModel?)?.isDataAvailable == (newItems[newItemPosition] as RecognitionHubDashboardBaseModel?)?.isDataAvailable)
            // Kind 5 compares status, delegateId, closesAt, parentId, opensAt, frequency, message
            // and repeatMessage; any one differing makes the row rebind.
            5 -> return (oldItems[oldItemPosition] as DelegateItem?)?.id == (newItems[newItemPosition] as DelegateItem?)?.id && ((oldItems[oldItemPosition] as DelegateItem?)?.status == (newItems[newItemPosition] as DelegateItem?)?.status) && ((oldItems[oldItemPosition] as DelegateItem?)?.delegateId == (newItems[newItemPosition] as DelegateItem?)?.delegateId) && ((oldItems[oldItemPosition] as DelegateItem?)?.closesAt == (newItems[newItemPosition] as DelegateItem?)?.closesAt) && ((oldItems[oldItemPosition] as DelegateItem?)?.parentId == (newItems[newItemPosition] as DelegateItem?)?.parentId) && ((oldItems[oldItemPosition] as DelegateItem?)?.opensAt == (newItems[newItemPosition] as DelegateItem?)?.opensAt) && ((oldItems[oldItemPosition] as DelegateItem?)?.frequency == (newItems[newItemPosition] as DelegateItem?)?.frequency) && ((oldItems[oldItemPosition] as DelegateItem?)?.message == (newItems[newItemPosition] as DelegateItem?)?.message) && ((oldItems[oldItemPosition] as DelegateItem?)?.repeatMessage == (newItems[newItemPosition] as DelegateItem?)?.repeatMessage)
            // Kind 6 compares anonymity, message, the open and close times, frequency and
            // nominees; nominees are compared both by == and by size.
            6 -> return (oldItems[oldItemPosition] as DelegateItem?)?.id == (newItems[newItemPosition] as DelegateItem?)?.id && ((oldItems[oldItemPosition] as DelegateItem?)?.anonymity == (newItems[newItemPosition] as DelegateItem?)?.anonymity) && ((oldItems[oldItemPosition] as DelegateItem?)?.message == (newItems[newItemPosition] as DelegateItem?)?.message) && ((oldItems[oldItemPosition] as DelegateItem?)?.closesAt == (newItems[newItemPosition] as DelegateItem?)?.closesAt) && ((oldItems[oldItemPosition] as DelegateItem?)?.opensAt == (newItems[newItemPosition] as DelegateItem?)?.opensAt) && ((oldItems[oldItemPosition] as DelegateItem?)?.frequency == (newItems[newItemPosition] as DelegateItem?)?.frequency) && ((oldItems[oldItemPosition] as DelegateItem?)?.nominees == (newItems[newItemPosition] as DelegateItem?)?.nominees) && ((oldItems[oldItemPosition] as DelegateItem?)?.nominees?.size == (newItems[newItemPosition] as DelegateItem?)?.nominees?.size)
            // The content check for kind 7 starts from peopleId even though identity used id. It
            // includes votePercentage and isSelected, so a toggled selection or a changed
            // percentage rebinds the row.
            7 -> return (oldItems[oldItemPosition] as PeopleItem?)?.peopleId == (newItems[newItemPosition] as PeopleItem?)?.peopleId && ((oldItems[oldItemPosition] as PeopleItem?)?.title == (newItems[newItemPosition] as PeopleItem?)?.title) && ((oldItems[oldItemPosition] as PeopleItem?)?.message == (newItems[newItemPosition] as PeopleItem?)?.message) && ((oldItems[oldItemPosition] as PeopleItem?)?.name == (newItems[newItemPosition] as PeopleItem?)?.name) && ((oldItems[oldItemPosition] as PeopleItem?)?.department == (newItems[newItemPosition] as PeopleItem?)?.department) && ((oldItems[oldItemPosition] as PeopleItem?)?.votePercentage == (newItems[newItemPosition] as PeopleItem?)?.votePercentage) && ((oldItems[oldItemPosition] as PeopleItem?)?.isSelected == (newItems[newItemPosition] as PeopleItem?)?.isSelected)
            // Kind 8 treats only message as content, so cheers or comment count changes that kind
            // 2 would report leave a kind 8 row as it is.
            8 -> return (oldItems[oldItemPosition] as ActivityItem?)?.id == (newItems[newItemPosition] as ActivityItem?)?.id && ((oldItems[oldItemPosition] as ActivityItem?)?.message == (newItems[newItemPosition] as ActivityItem?)?.message)
            // Kinds 9, 18 and 21 share this rule: matched by peopleId, then compared on sfUserId,
            // name, img, department, title, location and isFollowing. Following a person flips
            // isFollowing, so that row rebinds.
            9 -> return (oldItems[oldItemPosition] as PeopleItem?)?.sfUserId == (newItems[newItemPosition] as PeopleItem?)?.sfUserId && ((oldItems[oldItemPosition] as PeopleItem?)?.name == (newItems[newItemPosition] as PeopleItem?)?.name) && ((oldItems[oldItemPosition] as PeopleItem?)?.img == (newItems[newItemPosition] as PeopleItem?)?.img) && ((oldItems[oldItemPosition] as PeopleItem?)?.department == (newItems[newItemPosition] as PeopleItem?)?.department) && ((oldItems[oldItemPosition] as PeopleItem?)?.title == (newItems[newItemPosition] as PeopleItem?)?.title) && ((oldItems[oldItemPosition] as PeopleItem?)?.location == (newItems[newItemPosition] as PeopleItem?)?.location) && ((oldItems[oldItemPosition] as PeopleItem?)?.isFollowing == (newItems[newItemPosition] as PeopleItem?)?.isFollowing)
            // The core ContentEntity check covers display text, image, author, publish time, and
            // like, comment, favourite, upload and status state. contentId is left out because the
            // identity step already matched it.
            10 -> return ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.title == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.title) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.type == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.type) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.isFavorite == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.isFavorite) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.summary == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.summary) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.isLiked == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.isLiked) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.likeCount == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.likeCount) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.commentCount == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.commentCount) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.imageUrl == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.imageUrl) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.authorName == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.authorName) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.commentCount == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.commentCount) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.publishedAt == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.publishedAt) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.isUploaded == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.isUploaded) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.status == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.status) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.excerpt == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.excerpt)
            // Kind 11 compares the site fields of the core ContentEntity: siteId, the value from
            // getUrlHost(), url, siteLogo and siteName.
            11 -> return ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.siteId == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.siteId) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.getUrlHost() == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.getUrlHost()) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.url == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.url) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.siteLogo == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.siteLogo) && ((oldItems[oldItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.siteName == (newItems[newItemPosition] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?)?.siteName)
            // PeopleListItem rows are compared on id, title and sfUserId.
            12 -> return (oldItems[oldItemPosition] as PeopleListItem?)?.id == (newItems[newItemPosition] as PeopleListItem?)?.id && ((oldItems[oldItemPosition] as PeopleListItem?)?.title == (newItems[newItemPosition] as PeopleListItem?)?.title) && ((oldItems[oldItemPosition] as PeopleListItem?)?.sfUserId == (newItems[newItemPosition] as PeopleListItem?)?.sfUserId)
            // Kind 13 repeats the uniqueId test from the identity step, so any pair that reaches
            // this call returns true and a matched upload state is always treated as unchanged.
            13 -> return (oldItems[oldItemPosition] as FileUploadState?)?.uniqueId == (newItems[newItemPosition] as FileUploadState?)?.uniqueId
            // Sites compare siteId and name only.
            14 -> return (oldItems[oldItemPosition] as SiteItem?)?.siteId == (newItems[newItemPosition] as SiteItem?)?.siteId && ((oldItems[oldItemPosition] as SiteItem?)?.name == (newItems[newItemPosition] as SiteItem?)?.name)
            // Kinds 15 and 26 compare the same PeopleFilterItem fields: name, itemType and
            // isSelected. Tapping a filter changes isSelected, so its row rebinds.
            15 -> return (oldItems[oldItemPosition] as PeopleFilterItem?)?.name == (newItems[newItemPosition] as PeopleFilterItem?)?.name && (oldItems[oldItemPosition] as PeopleFilterItem?)?.itemType == (newItems[newItemPosition] as PeopleFilterItem?)?.itemType && (oldItems[oldItemPosition] as PeopleFilterItem?)?.isSelected == (newItems[newItemPosition] as PeopleFilterItem?)?.isSelected
            // FilterItem compares label, title, type, action, selected, target and
            // lastSearchLable; kind 27 applies the same field list to FilterModel.
            16 -> return (oldItems[oldItemPosition] as FilterItem?)?.label == (newItems[newItemPosition] as FilterItem?)?.label && ((oldItems[oldItemPosition] as FilterItem?)?.title == (newItems[newItemPosition] as FilterItem?)?.title) && ((oldItems[oldItemPosition] as FilterItem?)?.type == (newItems[newItemPosition] as FilterItem?)?.type) && ((oldItems[oldItemPosition] as FilterItem?)?.action == (newItems[newItemPosition] as FilterItem?)?.action) && ((oldItems[oldItemPosition] as FilterItem?)?.selected == (newItems[newItemPosition] as FilterItem?)?.selected) && ((oldItems[oldItemPosition] as FilterItem?)?.target == (newItems[newItemPosition] as FilterItem?)?.target) && ((oldItems[oldItemPosition] as FilterItem?)?.lastSearchLable == (newItems[newItemPosition] as FilterItem?)?.lastSearchLable)
            // For the sfcore FeedPost, the award link is compared through recognitionAwardId,
            // alongside body, url, likeCount, isFavorited, canEdit and isLiked.
            17 -> return (oldItems[oldItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.recognitionAwardId == (newItems[newItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.recognitionAwardId && ((oldItems[oldItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.body == (newItems[newItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.body) && ((oldItems[oldItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.url == (newItems[newItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.url) && ((oldItems[oldItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.likeCount == (newItems[newItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.likeCount) && ((oldItems[oldItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.isFavorited == (newItems[newItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.isFavorited) && ((oldItems[oldItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.canEdit == (newItems[newItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.canEdit) && ((oldItems[oldItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.isLiked == (newItems[newItemPosition] as com.oblalin.aurora.sfcore.model.feed.FeedPost?)?.isLiked)
            18 -> return (oldItems[oldItemPosition] as PeopleItem?)?.sfUserId == (newItems[newItemPosition] as PeopleItem?)?.sfUserId && ((oldItems[oldItemPosition] as PeopleItem?)?.name == (newItems[newItemPosition] as PeopleItem?)?.name) && ((oldItems[oldItemPosition] as PeopleItem?)?.img == (newItems[newItemPosition] as PeopleItem?)?.img) && ((oldItems[oldItemPosition] as PeopleItem?)?.department == (newItems[newItemPosition] as PeopleItem?)?.department) && ((oldItems[oldItemPosition] as PeopleItem?)?.title == (newItems[newItemPosition] as PeopleItem?)?.title) && ((oldItems[oldItemPosition] as PeopleItem?)?.location == (newItems[newItemPosition] as PeopleItem?)?.location) && ((oldItems[oldItemPosition] as PeopleItem?)?.isFollowing == (newItems[newItemPosition] as PeopleItem?)?.isFollowing)
            // TalteVan content is the class's own equals on the two elements. Kotlin == handles
            // null on either side, and two nulls give true.
            19 -> return (oldItems[oldItemPosition] as TalteVan?) == (newItems[newItemPosition] as TalteVan?)
            // Awards compare count and selected as well as name and icon, so selecting an award or
            // a change in its count rebinds it.
            20 -> return ((oldItems[oldItemPosition] as AwardItem?)?.id == (newItems[newItemPosition] as AwardItem?)?.id) && ((oldItems[oldItemPosition] as AwardItem?)?.awardName == (newItems[newItemPosition] as AwardItem?)?.awardName) && ((oldItems[oldItemPosition] as AwardItem?)?.count == (newItems[newItemPosition] as AwardItem?)?.count) && ((oldItems[oldItemPosition] as AwardItem?)?.awardIcon == (newItems[newItemPosition] as AwardItem?)?.awardIcon) && ((oldItems[oldItemPosition] as AwardItem?)?.selected == (newItems[newItemPosition] as AwardItem?)?.selected)
            21 -> return (oldItems[oldItemPosition] as PeopleItem?)?.sfUserId == (newItems[newItemPosition] as PeopleItem?)?.sfUserId && ((oldItems[oldItemPosition] as PeopleItem?)?.name == (newItems[newItemPosition] as PeopleItem?)?.name) && ((oldItems[oldItemPosition] as PeopleItem?)?.img == (newItems[newItemPosition] as PeopleItem?)?.img) && ((oldItems[oldItemPosition] as PeopleItem?)?.department == (newItems[newItemPosition] as PeopleItem?)?.department) && ((oldItems[oldItemPosition] as PeopleItem?)?.title == (newItems[newItemPosition] as PeopleItem?)?.title) && ((oldItems[oldItemPosition] as PeopleItem?)?.location == (newItems[newItemPosition] as PeopleItem?)?.location) && ((oldItems[oldItemPosition] as PeopleItem?)?.isFollowing == (newItems[newItemPosition] as PeopleItem?)?.isFollowing)
            // Unlike the other branches, the casts here are non-null. This kind expects a
            // ListOfApp at both positions, and a null element throws an exception instead of being
            // compared.
            22 -> return ((oldItems[oldItemPosition] as ListOfApp).name == (newItems[newItemPosition] as ListOfApp).name) && ((oldItems[oldItemPosition] as ListOfApp).img == (newItems[newItemPosition] as ListOfApp).img) && ((oldItems[oldItemPosition] as ListOfApp).url == (newItems[newItemPosition] as ListOfApp).url)
            // Kind 23 applies the kind 10 field list to the zeus ContentEntity.
            23 -> return ((oldItems[oldItemPosition] as ContentEntity?)?.title == (newItems[newItemPosition] as ContentEntity?)?.title) && ((oldItems[oldItemPosition] as ContentEntity?)?.type == (newItems[newItemPosition] as ContentEntity?)?.type) && ((oldItems[oldItemPosition] as ContentEntity?)?.isFavorite == (newItems[newItemPosition] as ContentEntity?)?.isFavorite) && ((oldItems[oldItemPosition] as ContentEntity?)?.summary == (newItems[newItemPosition] as ContentEntity?)?.summary) && ((oldItems[oldItemPosition] as ContentEntity?)?.isLiked == (newItems[newItemPosition] as ContentEntity?)?.isLiked) && ((oldItems[oldItemPosition] as ContentEntity?)?.likeCount == (newItems[newItemPosition] as ContentEntity?)?.likeCount) && ((oldItems[oldItemPosition] as ContentEntity?)?.commentCount == (newItems[newItemPosition] as ContentEntity?)?.commentCount) && ((oldItems[oldItemPosition] as ContentEntity?)?.imageUrl == (newItems[newItemPosition] as ContentEntity?)?.imageUrl) && ((oldItems[oldItemPosition] as ContentEntity?)?.authorName == (newItems[newItemPosition] as ContentEntity?)?.authorName) && ((oldItems[oldItemPosition] as ContentEntity?)?.commentCount == (newItems[newItemPosition] as ContentEntity?)?.commentCount) && ((oldItems[oldItemPosition] as ContentEntity?)?.publishedAt == (newItems[newItemPosition] as ContentEntity?)?.publishedAt) && ((oldItems[oldItemPosition] as ContentEntity?)?.isUploaded == (newItems[newItemPosition] as ContentEntity?)?.isUploaded) && ((oldItems[oldItemPosition] as ContentEntity?)?.status == (newItems[newItemPosition] as ContentEntity?)?.status) && ((oldItems[oldItemPosition] as ContentEntity?)?.excerpt == (newItems[newItemPosition] as ContentEntity?)?.excerpt)
            // Kind 24 applies the kind 11 site fields to the zeus ContentEntity.
            24 -> return ((oldItems[oldItemPosition] as ContentEntity?)?.siteId == (newItems[newItemPosition] as ContentEntity?)?.siteId) && ((oldItems[oldItemPosition] as ContentEntity?)?.getUrlHost() == (newItems[newItemPosition] as ContentEntity?)?.getUrlHost()) && ((oldItems[oldItemPosition] as ContentEntity?)?.url == (newItems[newItemPosition] as ContentEntity?)?.url) && ((oldItems[oldItemPosition] as ContentEntity?)?.siteLogo == (newItems[newItemPosition] as ContentEntity?)?.siteLogo) && ((oldItems[oldItemPosition] as ContentEntity?)?.siteName == (newItems[newItemPosition] as ContentEntity?)?.siteName)
            // ListOfItem rows are compared on id and name.
            25 -> return (oldItems[oldItemPosition] as ListOfItem?)?.id == (newItems[newItemPosition] as ListOfItem?)?.id && ((oldItems[oldItemPosition] as ListOfItem?)?.name == (newItems[newItemPosition] as ListOfItem?)?.name)
            26 -> return ((oldItems[oldItemPosition] as PeopleFilterItem?)?.name == (newItems[newItemPosition] as PeopleFilterItem?)?.name) && ((oldItems[oldItemPosition] as PeopleFilterItem?)?.itemType == (newItems[newItemPosition] as PeopleFilterItem?)?.itemType) && ((oldItems[oldItemPosition] as PeopleFilterItem?)?.isSelected == (newItems[newItemPosition] as PeopleFilterItem?)?.isSelected)
            // Some comparisons here lack parentheses, but == binds tighter than &&, so the whole
            // chain still reads as all fields equal.
            27 -> return ((oldItems[oldItemPosition] as FilterModel?)?.label == (newItems[newItemPosition] as FilterModel?)?.label) && ((oldItems[oldItemPosition] as FilterModel?)?.title == (newItems[newItemPosition] as FilterModel?)?.title) && (oldItems[oldItemPosition] as FilterModel?)?.type == (newItems[newItemPosition] as FilterModel?)?.type && (oldItems[oldItemPosition] as FilterModel?)?.action == (newItems[newItemPosition] as FilterModel?)?.action && (oldItems[oldItemPosition] as FilterModel?)?.selected == (newItems[newItemPosition] as FilterModel?)?.selected && (oldItems[oldItemPosition] as FilterModel?)?.target == (newItems[newItemPosition] as FilterModel?)?.target && (oldItems[oldItemPosition] as FilterModel?)?.lastSearchLable == (newItems[newItemPosition] as FilterModel?)?.lastSearchLable
            // Kind 28 reads the award id through metadata?.award?.id. If a post lacks metadata or
            // an award, that side is null. Two posts without an award therefore agree on this
            // field, while a post with an award and one without do not.
            28 -> return (oldItems[oldItemPosition] as FeedPost?)?.metadata?.award?.id == (newItems[newItemPosition] as FeedPost?)?.metadata?.award?.id && ((oldItems[oldItemPosition] as FeedPost?)?.body == (newItems[newItemPosition] as FeedPost?)?.body) && ((oldItems[oldItemPosition] as FeedPost?)?.url == (newItems[newItemPosition] as FeedPost?)?.url) && ((oldItems[oldItemPosition] as FeedPost?)?.likeCount == (newItems[newItemPosition] as FeedPost?)?.likeCount) && ((oldItems[oldItemPosition] as FeedPost?)?.isFavorited == (newItems[newItemPosition] as FeedPost?)?.isFavorited) && ((oldItems[oldItemPosition] as FeedPost?)?.canEdit == (newItems[newItemPosition] as FeedPost?)?.canEdit) && ((oldItems[oldItemPosition] as FeedPost?)?.isLiked == (newItems[newItemPosition] as FeedPost?)?.isLiked)
            else -> return ((oldItems[oldItemPosition] as PeopleItem?)?.peopleId == (newItems[newItemPosition] as PeopleItem?)?.peopleId) && ((oldItems[oldItemPosition] as PeopleItem?)?.name == (newItems[newItemPosition] as PeopleItem?)?.name) && ((oldItems[oldItemPosition] as PeopleItem?)?.img == (newItems[newItemPosition] as PeopleItem?)?.img) && ((oldItems[oldItemPosition] as PeopleItem?)?.department == (newItems[newItemPosition] as PeopleItem?)?.department) && ((oldItems[oldItemPosition] as PeopleItem?)?.title == (newItems[newItemPosition] as PeopleItem?)?.title) && ((oldItems[oldItemPosition] as PeopleItem?)?.location == (newItems[newItemPosition] as PeopleItem?)?.location) && ((oldItems[oldItemPosition] as PeopleItem?)?.isFollowing == (newItems[newItemPosition] as PeopleItem?)?.isFollowing)
        }
    }

    /**
     * Every branch returns newItems.size, so the kind never changes the count. DiffUtil uses this
     * size to bound newItemPosition: a new list of 5 gives positions 0 to 4. An empty new list
     * gives 0, and DiffUtil then reports every old row as removed.
     */
    override fun getNewListSize(): Int {
        when (kind) {
            0 -> return newItems.size
            1 -> return newItems.size
            2 -> return newItems.size
            3 -> return newItems.size
            4 -> return newItems.size
            5 -> return newItems.size
            6 -> return newItems.size
            7 -> return newItems.size
            8 -> return newItems.size
            9 -> return newItems.size
            10 -> return newItems.size
            11 -> return newItems.size
            12 -> return newItems.size
            13 -> return newItems.size
            14 -> return newItems.size
            15 -> return newItems.size
            16 -> return newItems.size
            17 -> return newItems.size
            18 -> return newItems.size
            19 -> return newItems.size
            20 -> return newItems.size
            21 -> return newItems.size
            22 -> return newItems.size
            23 -> return newItems.size
            24 -> return newItems.size
            25 -> return newItems.size
            26 -> return newItems.size
            27 -> return newItems.size
            // Kind 28 and the default return the same size as every other kind, so a kind outside
            // 0 to 28 still gets the correct new size even though its comparisons use the
            // PeopleItem default.
            28 -> return newItems.size
            else -> return newItems.size
        }
    }

    /**
     * This mirrors getNewListSize for the old list: oldItems.size bounds oldItemPosition. An old
     * list of 3 against a new list of 0 yields three removals, and an old list of 0 against a new
     * list of 4 yields four insertions.
     */
    override fun getOldListSize(): Int {
        when (kind) {
            0 -> return oldItems.size
            1 -> return oldItems.size
            2 -> return oldItems.size
            3 -> return oldItems.size
            4 -> return oldItems.size
            5 -> return oldItems.size
            6 -> return oldItems.size
            7 -> return oldItems.size
            8 -> return oldItems.size
            9 -> return oldItems.size
            10 -> return oldItems.size
            11 -> return oldItems.size
            12 -> return oldItems.size
            13 -> return oldItems.size
            14 -> return oldItems.size
            15 -> return oldItems.size
            16 -> return oldItems.size
            17 -> return oldItems.size
            18 -> return oldItems.size
            19 -> return oldItems.size
            20 -> return oldItems.size
            21 -> return oldItems.size
            22 -> return oldItems.size
            23 -> return oldItems.size
            24 -> return oldItems.size
            25 -> return oldItems.size
            26 -> return oldItems.size
            27 -> return oldItems.size
            // As with the new list, the default branch returns oldItems.size, so no kind value
            // changes the old count.
            28 -> return oldItems.size
            else -> return oldItems.size
        }
    }
}
