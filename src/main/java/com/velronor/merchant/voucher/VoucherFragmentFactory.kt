/*
 * Toothpick factory for VoucherFragment: it calls the no-argument constructor and then runs the
 * member injector against the caller's scope, so all five injected fields are filled before the
 * fragment is returned. Both annotation flags are false, and the scope is passed through without
 * change.
 */
package com.velronor.merchant.voucher

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `VoucherFragment$$Factory` : Factory<VoucherFragment> {
    private val memberInjector: MemberInjector<VoucherFragment> = `VoucherFragment$$MemberInjector`()
    
    override fun createInstance(scope: Scope) : VoucherFragment {
        val targetScope = getTargetScope(scope)
         val fragment = VoucherFragment()
    
        memberInjector.inject(fragment, targetScope)
        
        return fragment
    }
    
    override fun getTargetScope(scope: Scope) : Scope {
        return scope
    }
    
    override fun hasProvidesSingletonInScopeAnnotation() : Boolean {
        return false
    }
    
    override fun hasScopeAnnotation() : Boolean {
        return false
    }
    
    
}
