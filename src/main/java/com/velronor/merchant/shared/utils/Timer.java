/*
 * Has only an empty public constructor and holds no state.
 */
package com.velronor.merchant.shared.utils;

public class Timer {

	public Timer() {
	}

}
