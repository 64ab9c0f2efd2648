/*
 * Marker type for queued jobs; NONE is an empty instance.
 */
package com.velronor.merchant.shared.tasks;

public interface Cancelable {
	Cancelable NONE = new Cancelable() {};
}
