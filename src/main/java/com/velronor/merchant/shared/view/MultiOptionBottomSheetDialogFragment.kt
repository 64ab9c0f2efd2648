/*
 * Bottom sheet that shows a title and one clickable text row for each option collected in its
 * Builder. Tapping a row dismisses the sheet and then runs that option's listener. The Builder
 * arrives through the constructor, and because every parameter has a default, Kotlin also
 * generates a no-argument constructor. An instance recreated through that constructor gets
 * NO_BUILDER and dismisses itself in onCreate. Views are inflated in onCreateView, bound in
 * onViewCreated through an Unbinder, and unbound in onDestroyView.
 */
package com.velronor.merchant.shared.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.inject.Unbinder
import com.velronor.redemption.R

import de.jodamob.android.autolayout.InjectLayout

@InjectLayout(R.layout.multi_option_bottom_sheet_fragment)
open class MultiOptionBottomSheetDialogFragment @SuppressLint("ValidFragment") constructor(
        private val builder: Builder = Builder.NO_BUILDER): BottomSheetDialogFragment() {

    private lateinit var rootView: ViewGroup

    @BindView(R.id.title)
    lateinit var titleView: TextView
    /**
     * Starting with NO_UNBINDER keeps the field initialized, so onDestroyView has an unbinder to
     * call even if binding never ran.
     */
    private var unbinder: Unbinder = Unbinder.NO_UNBINDER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builder does not override equals, so this compares identity with the shared NO_BUILDER
        // instance.
        if (builder == Builder.NO_BUILDER) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = Dependencies.injectViewsWithForUnbinder(this, view)
        rootView = view as ViewGroup
        titleView.text = builder.title
        builder.options.forEach {
            addOption(it.first, it.second)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.multi_option_bottom_sheet_fragment, container)
    }

    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * Each row is inflated without being attached, so the inflated root itself is the TextView
     * being cast. It is then appended to the root view after the title and any earlier options.
     */
    private fun addOption(optionLabel: String, onClickListener: View.OnClickListener): View {
        val layoutInflater = getLayoutInflater(null)
        val optionView = layoutInflater.inflate(R.layout.multi_option_bottom_sheet_option, rootView, false)
        val optionTextView = optionView as TextView
        optionTextView.setOnClickListener(DismissAndDoClick(this, onClickListener))
        optionTextView.text = optionLabel
        rootView.addView(optionTextView)
        return optionTextView
    }

    override fun onDestroyView() {
        unbinder.unBind()
        super.onDestroyView()
    }

    /**
     * Options keep insertion order, which is the order their rows appear below the title.
     */
    class Builder(val title: String) {
        companion object {
            val NO_BUILDER = Builder("")
        }
        val options = ArrayList<Pair<String, View.OnClickListener>>()

        fun addOption(optionText: String, onClickListener: View.OnClickListener) {
            options.add(Pair(optionText, onClickListener))
        }

        fun build() = MultiOptionBottomSheetDialogFragment(this)
    }
}
