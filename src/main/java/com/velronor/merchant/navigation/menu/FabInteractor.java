/*
 * Defines how an action opens the redemption screen from a given context.
 */
package com.velronor.merchant.navigation.menu;

import android.content.Context;

public abstract class FabInteractor {
    public abstract void moveToRedeem(Context activity);
}
