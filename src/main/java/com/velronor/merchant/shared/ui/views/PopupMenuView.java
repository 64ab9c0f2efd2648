/*
 * Two popup menu operations that AutoLayoutPopupMenuWithIcons gets directly from PopupMenu.
 */
package com.velronor.merchant.shared.ui.views;

import androidx.appcompat.widget.PopupMenu;

public interface PopupMenuView {
  void show();
  void setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener onMenuItemClickListener);
}
