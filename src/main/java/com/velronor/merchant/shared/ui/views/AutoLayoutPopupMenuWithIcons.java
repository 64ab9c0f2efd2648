/*
 * Popup menu that, on construction, fills itself from a menu resource whose id NameConverter
 * derives from this object, then tries to make the menu show item icons. The icon step reaches
 * into PopupMenu's private popup helper by reflection. Any failure there is printed and ignored,
 * so the menu still works, only without forced icons. Subclasses can override
 * shouldForceIconsShown to skip that step.
 */
package com.velronor.merchant.shared.ui.views;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import de.jodamob.android.autolayout.NameConverter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AutoLayoutPopupMenuWithIcons extends PopupMenu implements PopupMenuView {

  public AutoLayoutPopupMenuWithIcons(Context context, View anchor) throws NoClassDefFoundError {
    super(context, anchor);
    init(context);
  }

  private void init(Context context) {
    loadMenuByName(context);
    if (shouldForceIconsShown()) {
      showIcons();
    }
  }

  private void loadMenuByName(Context context) {
    // Ids of zero or less are not inflated, which leaves the menu empty for the caller to fill.
    final int menuId = NameConverter.convertToResourceMenuId(context, this);
    if (menuId > 0) {
      getMenuInflater().inflate(menuId, getMenu());
    }
  }

  private void showIcons() {
    try {
      forceShowIconWithReflection(getPopField());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void forceShowIconWithReflection(Object menuPopupHelper)
      throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
    // getMethod finds only public methods, including inherited ones, so setForceShowIcon has to be
    // public on the helper's class.
    Class helperClass = Class.forName(menuPopupHelper.getClass().getName());
    Method method = helperClass.getMethod("setForceShowIcon", Boolean.TYPE);
    method.invoke(menuPopupHelper, true);
  }

  private Object getPopField() throws NoSuchFieldException, IllegalAccessException {
    // The field is looked up on PopupMenu itself because getDeclaredField does not search
    // superclasses. If the field is not found, this throws and showIcons swallows the exception.
    Field popupField = PopupMenu.class.getDeclaredField("mPopup");
    popupField.setAccessible(true);
    return popupField.get(this);
  }

  /**
   * Public and overridable hook. The default forces icons.
   */
  public boolean shouldForceIconsShown() {
    return true;
  }

}
