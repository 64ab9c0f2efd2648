package com.velronor.merchant.shared.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.inject.Singleton;

@Singleton
public class NumberFormatterImpl implements NumberFormatter {
    private static String[] suffix = new String[]{"", "K", "M", "B", "T"};
    private NumberFormat formatter = NumberFormat.getNumberInstance();

    public String formatIntoK(final double inputNumber) {
        // Values below 1000, including negatives, are truncated to int: 999.9 gives "999".
        if (inputNumber < 1000) {
            return String.valueOf((int) inputNumber);
        }

        // The cast applies to the log before dividing. 12345: log10 ≈ 4.09, 4 / 3 = 1, giving "K".
        int suffixIndex = (int) StrictMath.log10(inputNumber) / 3;
        double result = inputNumber / Math.pow(10, suffixIndex * 3);
        if (Math.rint(result * 10) >= 10000 && suffixIndex + 1 < suffix.length) {
            suffixIndex++;
            result = result / 1000;
        }

        // result is always below 1000, so no grouping appears. 1500 gives "1.5K", four characters,
        // which is kept.
        String formattedValue = new DecimalFormat("#,###.#").format(result) + suffix[suffixIndex];

        // This makes sure that we are not getting more than 4 characters to display.
        // The format takes the input and adds the suffix (999, 20K etc.)
        // Any value that turns out longer than 4 characters (due to one decimal place)
        // has its decimals stripped.
        if (formattedValue.length() > 4) {
            // This will take care of value like 33.3k -> 33k and 100.3k -> 100k
            return formattedValue.replaceAll("\\.[0-9]+", "");
        }

        return formattedValue;
    }

    @Override
    public String formatIntoK(final int dollarInCents) {
        return formatIntoK((double) dollarInCents);
    }

    @Override
    public String format(final int input) {
        return formatter.format(input);
    }
}
