/*
 * Holds one newsletter record as Gson reads or writes it: seven nullable fields, each bound to the
 * JSON key named in its SerializedName, read and replaced through plain getters and setters with
 * no checks or defaults.
 */
package app.newsletter4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class NewsletterResult {

	/**
	 * Expose only matters when Gson is built to exclude unannotated fields; the JSON key comes
	 * from SerializedName, so renaming the field leaves parsing unchanged.
	 */
	@SerializedName("newsletterId")
	@Expose
	@Nullable
	private String newsletterId;
	@SerializedName("recipientPeopleId")
	@Expose
	@Nullable
	private String recipientPeopleId;
	@SerializedName("newsletterSnapshotId")
	@Expose
	@Nullable
	private String newsletterSnapshotId;
	@SerializedName("snapshotHtml")
	@Expose
	@Nullable
	private String snapshotHtml;
	/**
	 * Kept as the raw JSON string; nothing here parses or checks its format.
	 */
	@SerializedName("sentAt")
	@Expose
	@Nullable
	private String sentAt;
	/**
	 * A missing key leaves this null rather than an empty list, so callers must check before
	 * iterating.
	 */
	@SerializedName("channels")
	@Expose
	@Nullable
	private List<String> channels;
	@SerializedName("subject")
	@Expose
	@Nullable
	private String subject;

	@Nullable
	public final String getNewsletterId() {
		return this.newsletterId;
	}

	@Nullable
	public final String getRecipientPeopleId() {
		return this.recipientPeopleId;
	}

	@Nullable
	public final String getNewsletterSnapshotId() {
		return this.newsletterSnapshotId;
	}

	@Nullable
	public final String getSnapshotHtml() {
		return this.snapshotHtml;
	}

	@Nullable
	public final String getSentAt() {
		return this.sentAt;
	}

	@Nullable
	public final List<String> getChannels() {
		// Returns the held list itself, so changes made through it alter this object.
		return this.channels;
	}

	@Nullable
	public final String getSubject() {
		return this.subject;
	}

	public final void setNewsletterId(@Nullable String newsletterId) {
		this.newsletterId = newsletterId;
	}

	public final void setRecipientPeopleId(@Nullable String recipientPeopleId) {
		this.recipientPeopleId = recipientPeopleId;
	}

	public final void setNewsletterSnapshotId(@Nullable String newsletterSnapshotId) {
		this.newsletterSnapshotId = newsletterSnapshotId;
	}

	public final void setSnapshotHtml(@Nullable String snapshotHtml) {
		this.snapshotHtml = snapshotHtml;
	}

	public final void setSentAt(@Nullable String sentAt) {
		this.sentAt = sentAt;
	}

	public final void setChannels(@Nullable List<String> channels) {
		this.channels = channels;
	}

	public final void setSubject(@Nullable String subject) {
		this.subject = subject;
	}
}
