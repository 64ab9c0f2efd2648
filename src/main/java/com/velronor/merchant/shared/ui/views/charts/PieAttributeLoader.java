/*
 * Non-instantiable type with only a private constructor and no other members.
 */
package com.velronor.merchant.shared.ui.views.charts;

final class PieAttributeLoader {

    private PieAttributeLoader() {

    }

}
