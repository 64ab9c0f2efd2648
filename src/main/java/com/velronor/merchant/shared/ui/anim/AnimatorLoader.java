/*
 * Empty class with no members; its Toothpick factory can still construct it.
 */
package com.velronor.merchant.shared.ui.anim;

public class AnimatorLoader {

}
