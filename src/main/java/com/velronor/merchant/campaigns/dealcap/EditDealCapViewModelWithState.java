/*
 * Adds a request State to a cap option, written to the Parcel after the parent's fields so the
 * constructor can read it back last. convertOptionsToDealOptionsWithState feeds
 * DealCapOptionsListView.bind. Equality matches only other stateful models with the same deal and
 * amount; the state itself is not compared.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.domain.models.Deal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditDealCapViewModelWithState extends EditDealCapViewModel {

    public static final Creator<EditDealCapViewModelWithState> CREATOR = new Creator<EditDealCapViewModelWithState>() {
        @Override
        public EditDealCapViewModelWithState createFromParcel(Parcel in) {
            return new EditDealCapViewModelWithState(in);
        }

        @Override
        public EditDealCapViewModelWithState[] newArray(int size) {
            return new EditDealCapViewModelWithState[size];
        }
    };
    /**
     * New models start in NO_STATE; null can still arrive through setState or through a Parcel
     * holding -1.
     */
    private State state = State.NO_STATE;

    protected EditDealCapViewModelWithState(Parcel in) {
        super(in);
        int tmpState = in.readInt();
        // Ordinal 2 reads back as SUCCESS and -1 as null; decoding follows the enum's declaration
        // order, so reordering its constants changes what saved data means.
        this.state = tmpState == -1 ? null : State.values()[tmpState];
    }

    EditDealCapViewModelWithState(Deal option) {
        super(option);
    }

    public static List<EditDealCapViewModelWithState> convertOptionsToDealOptionsWithState(List<Deal> deals) {
        if (deals != null) {
            List<EditDealCapViewModelWithState> dealCapViewModels = new ArrayList<>();
            for (Deal deal : deals) {
                dealCapViewModels.add(new EditDealCapViewModelWithState(deal));
            }
            return dealCapViewModels;
        }
        // A null list gives an immutable empty list, as in the parent class.
        return Collections.emptyList();
    }

    public void setState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof EditDealCapViewModelWithState && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // -1 marks a null state so that it survives the round trip.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The enum writes and reads its own ordinal, so it can go into a Parcel by itself; unlike the
     * field above, it has no marker for null.
     */
    public enum State implements Parcelable {
        NO_STATE, IN_PROGRESS, SUCCESS, ERROR;

        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel in) {
                return State.values()[in.readInt()];
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }
    }
}
