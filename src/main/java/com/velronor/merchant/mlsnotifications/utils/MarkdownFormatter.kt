package com.velronor.merchant.mlsnotifications.utils

import android.content.Context

import javax.inject.Singleton

import ru.noties.markwon.Markwon

@Singleton
class MarkdownFormatter(private val context: Context){
    /**
     * Transforms the given string that takes form of Markdown into a Span of Android appropriate
     * CharSequence. A null input is treated as empty text.
     */
    fun format(markupText: String?): CharSequence {
        return markdown(markupText ?: "")
    }

    private fun markdown(markupText: String): CharSequence {
        var result: CharSequence = markupText

        //the markdown output ends with 2 blank lines, which are removed here

        if (result.isNotEmpty()) {
            // Empty text skips Markwon and is returned as is; removeSuffix drops at most one
            // trailing "\n\n" and leaves other output unchanged.
            result = Markwon.markdown(context, markupText)
                .removeSuffix("\n\n")
        }

        return result
    }

}
