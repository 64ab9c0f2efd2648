/*
 * States of paged loading: a request is running, more pages may follow, or no more pages remain.
 */
package com.velronor.merchant.shared.ui.list;

public enum EndlessLoadingStates {
	STATE_LOADING, STATE_CAN_LOAD_MORE, STATE_CAN_NOT_LOAD_MORE
}
