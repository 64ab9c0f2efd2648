/*
 * Lists JsonPlace entries so that UsApi.getPlaces can return the whole array as one type.
 */
package com.velronor.merchant.backend.transport.global;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class JsonPlacesWrapper extends ArrayList<JsonPlace> {
}
