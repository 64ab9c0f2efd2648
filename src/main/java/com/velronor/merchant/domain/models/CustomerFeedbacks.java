/*
 * Wraps a list of CustomerFeedback in its own ArrayList, copying it on the way in and out. It is
 * parcelled as a typed list and read back through CustomerFeedback.CREATOR. Equality compares the
 * lists element by element, in order. The nested TYPES enum maps each filter choice to the API's
 * filter-by argument.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

//specialised class to store customer feedback
public class CustomerFeedbacks implements Parcelable, Listable<CustomerFeedback> {
    public static final CustomerFeedbacks NONE = new CustomerFeedbacks(Collections.<CustomerFeedback>emptyList());

    public static final Creator<CustomerFeedbacks> CREATOR = new Creator<CustomerFeedbacks>() {
        @Override
        public CustomerFeedbacks createFromParcel(Parcel in) {
            return new CustomerFeedbacks(in);
        }

        @Override
        public CustomerFeedbacks[] newArray(int size) {
            return new CustomerFeedbacks[size];
        }
    };

    private List<CustomerFeedback> answers;

    public CustomerFeedbacks(List<CustomerFeedback> answers) {
        this.answers = new ArrayList<>(answers);
    }

    public CustomerFeedbacks() {
        this(Collections.<CustomerFeedback>emptyList());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(answers);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CustomerFeedbacks
                && answers.equals(((CustomerFeedbacks) o).answers);
    }

    @Override
    public int hashCode() {
        // The hash is the list size, so equal lists always hash alike and lists of the same length
        // share a bucket.
        return answers.size();
    }

    @Override
    public List<CustomerFeedback> asList() {
        return new ArrayList<>(answers);
    }

    @Override
    public Iterator<CustomerFeedback> iterator() {
        // Unlike asList, this iterates the internal list itself, so calling remove through the
        // iterator changes this object.
        return answers.iterator();
    }

    private CustomerFeedbacks(Parcel in) {
        answers = new ArrayList<>();
        in.readTypedList(answers, CustomerFeedback.CREATOR);
    }

    public enum TYPES {
        /**
         * ALL has a null argument, while POSITIVE and NEGATIVE map to their lowercase names.
         */
        ALL(null), POSITIVE("positive"), NEGATIVE("negative");

        private final String networkFilterByArgument;

        TYPES(String filterArgument) {
            this.networkFilterByArgument = filterArgument;
        }

        public String getApiFilterByParameter() {
            return networkFilterByArgument;
        }

        public static TYPES fromOrdinal(int ordinal) {
            // Relies on declaration order, so 1 gives POSITIVE. Any value outside 0 to 2 throws
            // ArrayIndexOutOfBoundsException.
            return TYPES.values()[ordinal];
        }
    }

}
