/*
 * Turns an action class's simple name into its tracking label. Only RedemptionAction is mapped, to
 * "redemption", and any other name is returned unchanged.
 */
package com.velronor.merchant.shared.tracking;

import com.velronor.merchant.navigation.menu.RedemptionAction;

import java.util.HashMap;
import java.util.Map;

class TrackingFabNameConverter {

	private static final Map<String, String> NAME_MAP = new HashMap<>();

	static {
		NAME_MAP.put(RedemptionAction.class.getSimpleName(), "redemption");
	}

	static String convertName(String classSimpleName) {
		final String convertedClassName = NAME_MAP.get(classSimpleName);
		return convertedClassName == null ? classSimpleName : convertedClassName;
	}
}
