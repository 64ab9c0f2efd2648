/*
 * Wraps one Deal as an editable cap option holding the units to add and a selected flag, and
 * writes itself to a Parcel so that option lists can travel in Intents and saved state. Units sold
 * and cap are read from the wrapped deal. Equality compares the deal and the added amount only,
 * ignoring the selected flag.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.domain.models.Deal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditDealCapViewModel implements Parcelable {

    public static final EditDealCapViewModel NONE = new EditDealCapViewModel(Deal.NO_DEAL);
    public static final Creator<EditDealCapViewModel> CREATOR = new Creator<EditDealCapViewModel>() {
        @Override
        public EditDealCapViewModel createFromParcel(Parcel in) {
            return new EditDealCapViewModel(in);
        }

        @Override
        public EditDealCapViewModel[] newArray(int size) {
            return new EditDealCapViewModel[size];
        }
    };
    private final Deal option;
    private int addedAmount;
    /**
     * New options start selected with an added amount of zero.
     */
    private boolean isSelected = true;

    /**
     * Reads the fields in the order writeToParcel writes them: deal, amount, then the flag as a
     * single byte.
     */
    protected EditDealCapViewModel(Parcel in) {
        option = in.readParcelable(Deal.class.getClassLoader());
        addedAmount = in.readInt();
        isSelected = in.readByte() != 0;
    }

    EditDealCapViewModel(Deal option) {
        this.option = option;
    }

    public static List<EditDealCapViewModel> convertOptionsToDealOptions(List<Deal> deals) {
        if (deals != null) {
            List<EditDealCapViewModel> dealCapViewModels = new ArrayList<>();
            for (Deal deal : deals) {
                dealCapViewModels.add(new EditDealCapViewModel(deal));
            }
            return dealCapViewModels;
        }
        // A null list gives an immutable empty list, so callers cannot add to the result in that
        // case.
        return Collections.emptyList();
    }

    public int getAddedAmount() {
        return addedAmount;
    }

    public void setAddedAmount(int addedAmount) {
        this.addedAmount = addedAmount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getCurrentSoldAmount() {
        return option.getSummary().getUnitsSold();
    }

    public long getTotalUnitsToSell() {
        return option.getCap();
    }

    public String getTitle() {
        return option.getTitle();
    }

    @Deprecated
    public Deal getDeal() {
        return option;
    }

    public EditDealCapViewModel copy() {
        // The copy shares the same Deal object; only the amount and the flag are set anew.
        EditDealCapViewModel viewModel = new EditDealCapViewModel(option);
        viewModel.setSelected(isSelected);
        viewModel.setAddedAmount(addedAmount);
        return viewModel;
    }

    @Override
    public String toString() {
        // Returns only the amount, for example "5" for an added amount of 5.
        return String.valueOf(addedAmount);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof EditDealCapViewModel
                && option.equals(((EditDealCapViewModel) obj).option)
                && addedAmount == ((EditDealCapViewModel) obj).addedAmount;
    }

    @Override
    public int hashCode() {
        // Hashing on the amount alone stays consistent with equals, since models that are equal
        // always have equal amounts.
        return addedAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(option, flags);
        dest.writeInt(addedAmount);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public long getCurrentCap() {
        return option.getCap();
    }
}
