/*
 * Text view that shows a shortened form of long text with a colored suffix, and switches between
 * the short and full text on every tap. Every setText call stores the full text, computes the
 * short form at once and shows whichever form the current mode selects, so both forms stay in step
 * with the last text set. Limit, color and suffix come from XML attributes, defaulting to 200
 * characters, black and five dots.
 */
package com.velronor.merchant.shared.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.redemption.R;

public class ExpandableTextView extends AppCompatTextView {

  private String ellipsesString = ".....";
  private boolean trim = true;
  private int trimLength;
  private int trimColor = Color.rgb(0, 0, 0);

  private CharSequence originalText;
  private CharSequence trimmedText;
  private BufferType bufferType;

  public ExpandableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
    // Sets the text held in originalText again, so trimming uses the limit and suffix just read.
    setText(originalText, bufferType);
    setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only the mode flips. Both texts are already stored, so the private setText just shows
        // the other one.
        trim = !trim;
        setText();
        requestFocusFromTouch();
      }
    });
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
    trimLength = typedArray.getInt(R.styleable.ExpandableTextView_trimLength, 200);
    trimColor =
        typedArray.getColor(R.styleable.ExpandableTextView_trimColor, Color.rgb(0, 0, 0));
    ellipsesString =
        StringUtils.asNullOnEmpty(typedArray.getString(R.styleable.ExpandableTextView_trimSuffix), ".....");
    typedArray.recycle();
  }

  private void setText() {
    super.setText(getDisplayableText(), bufferType);
  }

  private CharSequence getDisplayableText() {
    return trim ? trimmedText : originalText;
  }

  @Override
  public void setText(CharSequence text, BufferType type) {
    originalText = text;
    trimmedText = getTrimmedText();
    bufferType = type;
    setText();
  }

  private CharSequence getTrimmedText() {
    // A limit of zero or less shows only the suffix, whatever the text is.
    if (trimLength <= 0) {
      return ellipsesString;
    } else if (ellipsesString != null && originalText != null && originalText.length() > trimLength) {
      return cutTheString();
    } else {
      return originalText;
    }
  }

  private CharSequence cutTheString() {
    SpannableStringBuilder label = appendString(ellipsesString);
    final ForegroundColorSpan color = new ForegroundColorSpan(trimColor);
    // Colors just the trailing suffix, which is located by its length at the end of the builder.
    label.setSpan(color, label.length() - ellipsesString.length(), label.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    return label;
  }

  private SpannableStringBuilder appendString(String string) {
    // Keeps trimLength + 1 characters. With a limit of 200 and a 250-character text, characters 0
    // to 200 stay, followed by five dots, a space and the suffix.
    return new SpannableStringBuilder(originalText, 0, trimLength + 1)
        .append(".....")
        .append(" ")
        .append(string);
  }


}
