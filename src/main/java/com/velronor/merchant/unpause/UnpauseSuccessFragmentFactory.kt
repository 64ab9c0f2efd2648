/*
 * Builds UnpauseSuccessFragment for Toothpick: createInstance calls the no-argument constructor
 * and then has the member injector fill the fragment's @Inject field from the scope it was given,
 * so callers receive a fragment that is ready for onStart.
 */
package com.velronor.merchant.unpause

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Named to match Toothpick's reflective factory lookup.
class `UnpauseSuccessFragment$$Factory` : Factory<UnpauseSuccessFragment> {
    private val memberInjector: MemberInjector<UnpauseSuccessFragment> = `UnpauseSuccessFragment$$MemberInjector`()
    
    override fun createInstance(scope: Scope) : UnpauseSuccessFragment {
        val targetScope = getTargetScope(scope)
         val fragment = UnpauseSuccessFragment()
    
        memberInjector.inject(fragment, targetScope)
        
        return fragment
    }
    
    /**
     * Returns the caller's scope unchanged, so the tracker comes from whichever scope asked for
     * the fragment; both flags below are false, in line with the class having no scope annotation.
     */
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
