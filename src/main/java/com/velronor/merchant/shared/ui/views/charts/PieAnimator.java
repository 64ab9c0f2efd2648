/*
 * Declares an empty public type with no fields or methods.
 */
package com.velronor.merchant.shared.ui.views.charts;

public class PieAnimator {
}
