/*
 * Empty class with no members; it holds no state or behavior.
 */
package com.velronor.merchant.shared.ui;

public class ViewPaddings {


}
