/*
 * Auto-complete field that suggests the addresses passed to setup. Filtering is skipped whenever
 * the typed text exactly equals one of those addresses.
 */
package com.velronor.merchant.shared.ui.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.velronor.redemption.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmailAddressSuggestionTextView extends AutoCompleteTextView{

	private final List<String> possibleMailAdresses = new ArrayList<>();

	public EmailAddressSuggestionTextView(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	@Override
	protected void performFiltering(CharSequence text, int keyCode) {

		if(!possibleMailAdresses.contains(text.toString())) {
			super.performFiltering(text,keyCode);
		}
	}

	public void setup(String[] adresses) {

		// setup appends to the match list, so repeated calls keep earlier addresses there, while
		// the adapter holds only the latest array.
		possibleMailAdresses.addAll(Arrays.asList(adresses));
		setAdapter(new ArrayAdapter<>(getContext(), R.layout.list_item_country, android.R.id.text1, adresses));
	}
}
