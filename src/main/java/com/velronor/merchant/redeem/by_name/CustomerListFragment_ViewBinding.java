/*
 * Binds the view with id android.R.id.list to CustomerListFragment.emailList and, on unbind,
 * clears that field and this binding's own target. unbind may run only once: a second call finds
 * the target already null and throws IllegalStateException.
 */
package com.velronor.merchant.redeem.by_name;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomerListFragment_ViewBinding implements Unbinder {

    private CustomerListFragment target;

    public CustomerListFragment_ViewBinding(CustomerListFragment target, View source) {
        this.target = target;
        target.emailList = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'emailList'", ListView.class);
    }

    @Override
    public void unbind() {
        CustomerListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailList = null;
    }
}
