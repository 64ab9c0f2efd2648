/*
 * Represents a message with an id, an optional subject and text, and a list of tags, parcelled in
 * that order. The parcel constructor, which CREATOR calls, rebuilds it.
 */
package com.velronor.merchant.mlsnotifications.models

import android.os.Parcel
import android.os.Parcelable

import com.velronor.merchant.shared.utils.KParcelable

open class Message(val id: String, val subject: String?, val messageText: String?, val tags: List<String>) : KParcelable {

    /**
     * The casts throw if the parcel's id or tag list is null, so a Message cannot be rebuilt
     * without both.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList() as List<String>)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(subject)
        parcel.writeString(messageText)
        parcel.writeStringList(tags)
    }

    override fun equals(other: Any?): Boolean {
        val result: Boolean
        // The is check lets a subclass instance compare equal to a Message with the same id.
        if (other == null || other !is Message) {
            result = false
        } else {
            // Equality is based on the id only
            result = id == other.id
        }
        return result
    }

    /**
     * Hashing the id alone keeps hashCode consistent with id-only equality.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {

        var TAG_SIMPLE_POPUP = "simple_popup"
            private set
        @JvmField
        var TAG_ACTION_POPUP = "action_popup"
        /**
         * Any message whose id is "-1" equals NONE.
         */
        @JvmField
        val NONE = Message("-1", "", "", ArrayList())
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(source: Parcel): Message {
                return Message(source)
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }
}
