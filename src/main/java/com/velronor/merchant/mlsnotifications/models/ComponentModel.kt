/*
 * Turns the JSON "components" of a notification into a sealed family of content models that can be
 * passed between Android components as Parcelables. The companion `create` walks a JSON array and
 * reads each object's "type" string. `getComponent` then sends that object to the matching
 * subclass factory, and drops it when the type is not mapped. Each subclass writes its fields to a
 * Parcel in a fixed order, and its Parcel constructor reads them back in that same order, so the
 * two must always be edited together. `Header` and `Educational` have no JSON factory and are
 * never produced by `create`.
 */
package com.velronor.merchant.mlsnotifications.models

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONArray
import org.json.JSONObject

/**
 * Subclasses are plain classes with hand-written `equals`, `hashCode` and `toString`. Any new
 * field must be added to all three and to both Parcel paths, or copies made by a parcel round trip
 * will stop comparing equal.
 */
sealed class ComponentModel : Parcelable {
    /**
     * Holds nothing but its type string; `getComponent` builds it only for the "divider" type.
     */
    class Divider(val type: String) : ComponentModel() {
        /**
         * Equality depends on `type` alone, matching `hashCode`, which hashes only `type`.
         */
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other is Divider -> {
                    if (type == other.type) {
                        return true
                    }
                }
            }
            return false
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun toString(): String {
            return "Divider(type=$type)"
        }

        /**
         * `!!` throws if the parcel holds a null string here; `writeToParcel` writes the non-null
         * `type`, so a matching round trip always has a value.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named `CREATOR`, the field name Android looks up to rebuild this class
         * from a Parcel; it also holds the JSON factory in the other subclasses.
         */
        companion object CREATOR : Parcelable.Creator<Divider> {
            override fun createFromParcel(parcel: Parcel): Divider {
                return Divider(parcel)
            }

            /**
             * Returns an array of `size` nulls, as the `Parcelable.Creator` contract expects for
             * typed arrays.
             */
            override fun newArray(size: Int): Array<Divider?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One class serves four JSON types (title, left_text, center_text, footnote_text); `type`
     * keeps which of them was parsed, so the variants remain distinguishable after parsing.
     */
    class Title(val type: String, val markedDownText: String) : ComponentModel() {
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other is Title -> {
                    if (type == other.type && markedDownText == other.markedDownText) {
                        return true
                    }
                }
            }
            return false
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            // Standard 31-multiplier combination, in the same field order that `equals` compares.
            result = 31 * result + markedDownText.hashCode()
            return result
        }

        override fun toString(): String {
            return "Title(type=$type, markedDownText=$markedDownText)"
        }

        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(markedDownText)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Title> {
            fun create(type: String, obj: JSONObject): ComponentModel {
                // `optString` yields an empty string rather than null for a missing key, which
                // keeps the non-null `markedDownText` valid.
                return Title(type, obj.optString(KEY_MD_TEXT))
            }

            override fun createFromParcel(parcel: Parcel): Title {
                return Title(parcel)
            }

            override fun newArray(size: Int): Array<Title?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * `delimiters` is a flag read from JSON, and `contents` is the parsed list of `StatisticModel`
     * entries.
     */
    class StatsBlock(val type: String, val delimiters: Boolean, val contents: List<StatisticModel>) : ComponentModel() {
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other is StatsBlock -> {
                    if (type == other.type && delimiters == other.delimiters && contents == other.contents) {
                        return true
                    }
                }
            }
            return false
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            // The boolean is folded in as 1 or 0, so two blocks that differ only in `delimiters`
            // get different hashes unless other fields happen to collide.
            result = 31 * result + (if (delimiters) 1 else 0)
            result = 31 * result + contents.hashCode()
            return result
        }

        override fun toString(): String {
            return "StatsBlock(type=$type, delimiters=$delimiters, contents=$contents)"
        }

        /**
         * Reads in write order: type, delimiters as an int, an element count, then that many
         * `StatisticModel` records.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt() != 0,
                ArrayList<StatisticModel>().apply {
                    // The range `0 until readInt()` is built once, before the loop body runs, so
                    // the count is consumed first. For example, a stored count of 2 makes exactly
                    // two `createFromParcel` calls that read the following records.
                    for (i in 0 until parcel.readInt()) {
                        // Elements are rebuilt straight through `StatisticModel.CREATOR`, with no
                        // class marker in the parcel, matching the inline writes in
                        // `writeToParcel`.
                        this.add(StatisticModel.CREATOR.createFromParcel(parcel))
                    }
                }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            // Written as an int because the constructor reads an int and treats any nonzero value
            // as true.
            parcel.writeInt(if (delimiters) 1 else 0)
            // The size must come before the elements, because the reader needs it to know how many
            // records follow.
            parcel.writeInt(contents.size)
            contents.forEach { it.writeToParcel(parcel, 0) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StatsBlock> {
            fun create(type: String, obj: JSONObject): ComponentModel {
                // `optBoolean` gives false when "delimiters" is absent. `optJSONArray` gives null
                // when "contents" is absent or not an array, and that null is passed on to
                // `StatisticModel.create` as is.
                return StatsBlock(type, obj.optBoolean(KEY_DELIMITERS),
                        StatisticModel.create(obj.optJSONArray(KEY_CONTENTS)))
            }

            override fun createFromParcel(parcel: Parcel): StatsBlock {
                return StatsBlock(parcel)
            }

            override fun newArray(size: Int): Array<StatsBlock?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A quoted feedback text together with the user it is attributed to.
     */
    class Feedback(val type: String, val feedback: String, val user: String) : ComponentModel() {
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other is Feedback -> {
                    if (type == other.type && feedback == other.feedback && user == other.user) {
                        return true
                    }
                }
            }
            return false
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + feedback.hashCode()
            result = 31 * result + user.hashCode()
            return result
        }

        override fun toString(): String {
            return "Feedback(type=$type, feedback=$feedback, user=$user)"
        }

        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(feedback)
            parcel.writeString(user)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Feedback> {
            fun create(type: String, obj: JSONObject): ComponentModel {
                // Both strings fall back to empty when their keys are missing, so the constructor
                // never receives null.
                return Feedback(type, obj.optString(KEY_FEEDBACK), obj.optString(KEY_USER))
            }

            override fun createFromParcel(parcel: Parcel): Feedback {
                return Feedback(parcel)
            }

            override fun newArray(size: Int): Array<Feedback?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries a numeric rating, its display text, a title, an emphasis flag and a comment.
     */
    class Rating(val type: String, val valueRating: Float, val valueText: String,
                 val title: String, val emphasis: Boolean, val comment: String) : ComponentModel() {
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other is Rating -> {
                    // `Float.compare` treats NaN as equal to NaN and tells 0.0f from -0.0f. This
                    // agrees with `Float.hashCode`, so equal objects hash alike even for NaN
                    // ratings.
                    if (type == other.type && java.lang.Float.compare(valueRating, other.valueRating) == 0
                            && valueText == other.valueText
                            && title == other.title && emphasis == other.emphasis && comment == other.comment) {
                        return true
                    }
                }
            }
            return false
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + valueRating.hashCode()
            result = 31 * result + valueText.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (if (emphasis) 1 else 0)
            result = 31 * result + comment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Rating(type=$type, valueRating=$valueRating, valueText=$valueText, title=$title, " +
                    "emphasis=$emphasis, comment=$comment)"
        }

        /**
         * Read order (string, float, string, string, int, string) must mirror `writeToParcel`
         * exactly; reordering one side would shift every later field.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readFloat(), parcel.readString()!!, parcel.readString()!!,
                parcel.readInt() != 0, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeFloat(valueRating)
            parcel.writeString(valueText)
            parcel.writeString(title)
            // Stored as an int; the Parcel constructor reads any nonzero value back as true.
            parcel.writeInt(if (emphasis) 1 else 0)
            parcel.writeString(comment)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Rating> {
            fun create(type: String, obj: JSONObject): ComponentModel {
                // `optDouble` returns NaN when "value_rating" is missing or not numeric, and
                // `toFloat` keeps it NaN. `title` is filled from the "text" key, and `valueText`
                // from "value_text".
                return Rating(type, obj.optDouble(KEY_VALUE_RATING).toFloat(), obj.optString(KEY_VALUE_TEXT),
                        obj.optString(KEY_TEXT), obj.optBoolean(KEY_EMPHASIS), obj.optString(KEY_COMMENT))
            }

            override fun createFromParcel(parcel: Parcel): Rating {
                return Rating(parcel)
            }

            override fun newArray(size: Int): Array<Rating?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shared by the "image" and "text_with_image" types; `type` keeps which one was parsed, while
     * text, image and size come from the same keys in both cases.
     */
    class TextImage(val type: String, val markedDownText: String, val image: String, val size: String) : ComponentModel() {
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other is TextImage -> {
                    if (type == other.type && markedDownText == other.markedDownText && image == other.image
                            && size == other.size) {
                        return true
                    }
                }
            }
            return false
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + markedDownText.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + size.hashCode()
            return result
        }

        override fun toString(): String {
            return "TextImage(type=$type, markedDownText=$markedDownText, image=$image, size=$size)"
        }

        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(markedDownText)
            parcel.writeString(image)
            parcel.writeString(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TextImage> {
            fun create(type: String, obj: JSONObject): ComponentModel {
                // Each missing key becomes an empty string, so an "image" entry without "md_text"
                // still builds.
                return TextImage(type, obj.optString(KEY_MD_TEXT), obj.optString(KEY_IMAGE), obj.optString(KEY_SIZE))
            }

            override fun createFromParcel(parcel: Parcel): TextImage {
                return TextImage(parcel)
            }

            override fun newArray(size: Int): Array<TextImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds a list of `ChartSample.MlsBarSample` entries parsed from the object's "contents"
     * array.
     */
    class StatsBar(val type: String, val stats: List<ChartSample.MlsBarSample>) : ComponentModel() {
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other is StatsBar -> {
                    if (type == other.type && stats == other.stats) {
                        return true
                    }
                }
            }
            return false
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + stats.hashCode()
            return result
        }

        override fun toString(): String {
            return "StatsBar(type=$type, stats=$stats)"
        }

        constructor(parcel: Parcel) : this(parcel.readString()!!,
                ArrayList<ChartSample.MlsBarSample>().apply {
                    // The count is read once, when the range is built, and then one `MlsBarSample`
                    // is read per step. This mirrors the size-then-elements layout of
                    // `writeToParcel`.
                    for (i in 0 until parcel.readInt()) {
                        this.add(ChartSample.MlsBarSample.CREATOR.createFromParcel(parcel))
                    }
                })

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeInt(stats.size)
            stats.forEach { it.writeToParcel(parcel, 0) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StatsBar> {
            fun create(type: String, obj: JSONObject): ComponentModel {
                // `optJSONArray` may hand null to `MlsBarSample.create` when "contents" is absent
                // or not an array.
                return StatsBar(type, ChartSample.MlsBarSample.create(obj.optJSONArray(KEY_CONTENTS)))
            }

            override fun createFromParcel(parcel: Parcel): StatsBar {
                return StatsBar(parcel)
            }

            override fun newArray(size: Int): Array<StatsBar?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * `subject` and `content` may be null, while `imgUrl` may not; instances are built directly,
     * never by the JSON `create` path.
     */
    class Header(val subject: String?, val content: String?, val imgUrl: String): ComponentModel() {
        /**
         * The fixed type string is private and excluded from `equals`, `hashCode`, `toString` and
         * the parcel, so it is recomputed on every construction.
         */
        @Transient
        private val type = TYPE.HEADER.type

        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other is Header -> {
                    if (subject == other.subject && content == other.content && imgUrl == other.imgUrl) {
                        return true
                    }
                }
            }
            return false
        }

        override fun hashCode(): Int {
            // A null `subject` contributes 0, so headers that differ only by a null versus a
            // missing value still hash consistently with `equals`.
            var result = subject?.hashCode() ?: 0
            result = 31 * result + (content?.hashCode() ?: 0)
            result = 31 * result + imgUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Header(subject=$subject, content=$content, imgUrl=$imgUrl)"
        }

        /**
         * `readString` can return null for the two nullable fields, because `writeString` accepts
         * null. `imgUrl` uses `!!` and throws if a null was stored there.
         */
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(subject)
            parcel.writeString(content)
            parcel.writeString(imgUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Header> {
            override fun createFromParcel(parcel: Parcel): Header {
                return Header(parcel)
            }

            override fun newArray(size: Int): Array<Header?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both fields are nullable; like `Header`, it is built directly and never by `getComponent`.
     */
    class Educational(val title: String?, val text: String?): ComponentModel() {
        @Transient
        private val type = TYPE.EDUCATION.type

        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other is Educational -> {
                    if (title == other.title && text == other.text) {
                        return true
                    }
                }
            }
            return false
        }

        override fun hashCode(): Int {
            // A null `title` hashes to 0 before `text` is mixed in, matching the null-tolerant
            // `equals`.
            var result = title?.hashCode() ?: 0
            result = 31 * result + (text?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Educational(title=$title, text=$text)"
        }

        /**
         * Both reads may yield null, which the nullable constructor accepts, in the same order
         * `writeToParcel` writes.
         */
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Educational> {
            override fun createFromParcel(parcel: Parcel): Educational {
                return Educational(parcel)
            }

            override fun newArray(size: Int): Array<Educational?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each `type` string is matched exactly, and case-sensitively, against the JSON "type" field.
     * Note that `SECTION` maps to "title" and `FEEDBACK_RATING` to the plural "feedback_ratings".
     */
    enum class TYPE constructor(val type: String) {
        DIVIDER("divider"),
        STATS_BLOCK("stats_block"),
        FEEDBACK_QUOTE("feedback_quote"),
        FEEDBACK_RATING("feedback_ratings"),
        SECTION("title"), LEFT_TEXT("left_text"), CENTER_TEXT("center_text"), FOOTNOTE_TEXT("footnote_text"),
        IMAGE("image"), TEXT_WITH_IMAGE("text_with_image"),
        STATS_BARS("stats_bars"),
        HEADER("header"),
        EDUCATION("education")
    }

    /**
     * Public keys can be read from outside the class, while the private const keys are used only
     * by the factories below.
     */
    companion object {
        val KEY_COMPONENTS = "components"
        private const val KEY_TYPE = "type"
        val KEY_TITLE = "title"
        private const val KEY_DELIMITERS = "delimiters"
        private const val KEY_CONTENTS = "contents"
        val KEY_MD_TEXT = "md_text"
        val KEY_IMAGE = "image"
        val KEY_EMPHASIS = "emphasis"
        val KEY_VALUE = "value"
        private const val KEY_FEEDBACK = "feedback"
        private const val KEY_USER = "user"
        private const val KEY_VALUE_RATING = "value_rating"
        val KEY_VALUE_TEXT = "value_text"
        val KEY_TEXT = "text"
        private const val KEY_COMMENT = "comment"
        private const val KEY_SIZE = "size"

        /**
         * Entries are mapped in array order and the result keeps that order. `getJSONObject` and
         * `getString` throw `JSONException` when an entry is not an object or lacks "type", which
         * aborts the whole list. For example, parsing
         * `[{"type":"divider"},{"type":"header"},{"type":"title","md_text":"Hi"}]` yields
         * `[Divider("divider"), Title("title","Hi")]`.
         */
        fun create(component: JSONArray): List<ComponentModel> {
            // Components with an unknown type are skipped
            return (0 until component.length())
                    .asSequence()
                    .map { component.getJSONObject(it) }
                    .mapNotNull { obj -> getComponent(obj, obj.getString(KEY_TYPE)) }
                    .toList()
        }

        /**
         * Returns null for "header", "education" and any unlisted string, which is how `create`
         * filters them out. Header and Educational objects therefore cannot come from JSON here.
         */
        private fun getComponent(obj: JSONObject, type: String): ComponentModel? {
            return when (type) {
                // No other keys are read for a divider, so the object itself is not consulted.
                TYPE.DIVIDER.type -> Divider(type)
                // The four text types share one factory, which passes the matched string through
                // as `Title.type`.
                TYPE.SECTION.type, TYPE.LEFT_TEXT.type, TYPE.CENTER_TEXT.type, TYPE.FOOTNOTE_TEXT.type -> Title.create(type, obj)
                TYPE.STATS_BLOCK.type -> StatsBlock.create(type, obj)
                TYPE.FEEDBACK_QUOTE.type -> Feedback.create(type, obj)
                TYPE.FEEDBACK_RATING.type -> Rating.create(type, obj)
                // "image" and "text_with_image" both become `TextImage`, told apart only by the
                // `type` string passed in.
                TYPE.IMAGE.type, TYPE.TEXT_WITH_IMAGE.type -> TextImage.create(type, obj)
                TYPE.STATS_BARS.type -> StatsBar.create(type, obj)
                else -> return null
            }
        }
    }
}
