/*
 * Models a merchant notification message on top of Message, adding a creation time, an action,
 * template data, a status and a template id, and making the whole thing Parcelable. The base class
 * writes its own fields first, and the Parcel constructor reads them back in the same order before
 * the fields added here. Tag checks on the shared tags list classify a message as modular, inbox,
 * booking or generic-stats. NONE is a shared empty instance.
 */
package com.velronor.merchant.mlsnotifications.models

import android.os.Parcel
import android.os.Parcelable

class MlsMessage(
    id: String = "",
    tags: List<String> = ArrayList(),
    title: String? = "",
    body: String? = "",
    private val createdAt: String = "",
    val action: ActionModel = ActionModel.NONE,
    val templateData: TemplateDataModel = TemplateDataModel.NONE,
    private val status: String = "",
    val templateId: String = ""
) : Message(
    id,
    title,
    body,
    tags
) {

    /**
     * Reads must follow the write order exactly: the base fields first, then createdAt, action,
     * templateData, status and templateId. Any change to writeToParcel must be mirrored here, or
     * later fields are read from the wrong bytes.
     */
    constructor(source: Parcel) : this(
        id = source.readString() as String,
        title = source.readString(),
        body = source.readString(),
        tags = source.createStringArrayList() as List<String>,
        createdAt = source.readString() as String,
        action = source.readParcelable<ActionModel>(ActionModel::class.java.classLoader) as ActionModel,
        templateData = source.readParcelable<TemplateDataModel>(TemplateDataModel::class.java.classLoader) as TemplateDataModel,
        status = source.readString() as String,
        templateId = source.readString() as String
    )

    /**
     * Gives null both when the action has no link and when the link is empty, so callers only need
     * a null check.
     */
    val actionDeepLink: String?
        get() = action.link?.let { link ->
            link.takeIf { it.isNotEmpty() }
        }

    /**
     * Like the deep link, an empty label is reported as null.
     */
    val actionLabel: String?
        get() = action.label?.let { label ->
            label.takeIf { it.isNotEmpty() }
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(createdAt)
        dest.writeParcelable(action, 0)
        dest.writeParcelable(templateData, 0)
        dest.writeString(status)
        dest.writeString(templateId)
    }

    /**
     * True when the interstitial tag is present, whatever other tags there are.
     */
    fun isModularNotification(): Boolean {
        return tags.contains(TAG_INTERSTITIAL)
    }

    fun isInboxNotification(): Boolean {
        return tags.contains(TAG_INBOX)
    }

    fun isBookingNotification(): Boolean {
        return tags.contains(TAG_BOOKING)
    }

    /**
     * Both tags are required, so a message tagged only mlm_generic_stats returns false.
     */
    fun isMlmGenericStats(): Boolean {
        return tags.contains(TAG_INTERSTITIAL) && tags.contains(TAG_MLM_GENERIC_STATS)
    }

    /**
     * Exact, case-sensitive match, so a status of "active" is not active.
     */
    fun isActive(): Boolean = status == ACTIVE

    companion object {
        private var ACTIVE = "ACTIVE"

        /**
         * Built from all the defaults, so it has no tags and is never active.
         */
        @JvmField
        val NONE = MlsMessage()

        @JvmField
        val CREATOR: Parcelable.Creator<MlsMessage> = object : Parcelable.Creator<MlsMessage> {
            override fun createFromParcel(source: Parcel): MlsMessage = MlsMessage(source)
            override fun newArray(size: Int) = arrayOfNulls<MlsMessage>(size)
        }

        @JvmField
        var TAG_MOBILE_NOTIFICATION = "mobile_notification"
        @JvmField
        var TAG_INAPP_NOTIFICATION = "inapp_notification"
        @JvmField
        var TAG_INTERSTITIAL = "interstitial"
        @JvmField
        var TAG_MLM_GENERIC_STATS = "mlm_generic_stats"
        const val TAG_MODULAR_NOTIFICATION = "modular_notification"
        @JvmField
        var TAG_INBOX = "inbox"
        @JvmField
        var TAG_BOOKING = "group:booking"

        const val GMMessageTemplatePostDealLaunch = "MLS_POST_DEAL_LAUNCH"
        const val GMMessageTemplateImpactReport = "IMPACT_REPORT"
    }
}
