/*
 * Abstract BaseAdapter subclass that declares two type parameters and adds no members.
 */
package com.velronor.merchant.shared.ui.list;

import android.widget.BaseAdapter;

public abstract class BaseListAdapter<TYPE, HOLDER> extends BaseAdapter
{
}
