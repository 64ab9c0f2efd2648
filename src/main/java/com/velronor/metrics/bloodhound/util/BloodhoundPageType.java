/*
 * Names the app screens and interfaces reported to the metrics layer, each paired with the label
 * used in its place.
 */
package com.velronor.metrics.bloodhound.util;

public enum BloodhoundPageType {
    HOME("main_screen"),
    SEARCH("search_screen"),
    DEALS_LIST("deal_list_screen"),
    DEALS_MAP("deal_list_map_screen"),
    HOTEL_DETAIL("hotel_detail_screen"),
    BOOKING_PREVIEW("booking_preview_screen"),
    BILLING_RECORDS("billing_records_screen"),
    SIGN_UP("sign_up_screen"),
    SIGN_IN("sign_in_screen"),
    DESTINATION_SELECT("dest_interface"),
    CALENDAR_SELECT("calendar_interface"),
    THEMES_SELECT("themes_interface"),
    PURCHASE_CONFIRMED("confirmation_screen"),
    DIVISION_PICKER("division_select_screen"),
    DISCUSSIONS("discussions_screen"),
    SUPPORT("support_screen"),
    HELP_MENU("help_screen"),
    LEGAL_MENU("legal_screen"),
    PURCHASES("purchases_screen"),
    WEB_VIEW("web_view"),
    NAV_DRAWER("menu_interface"),
    HOTEL_DETAIL_MAP("hotel_detail_map_screen"),
    SWEEPSTAKE("sweepstake_screen"),
    HOTEL_CALENDAR_SELECT("hotel_details_calendar_interface"),
    HOTEL_GUEST_SELECT("hotel_details_guest_interface"),
    SEARCH_ON_MAP_SELECT("dest_interface_draw_map"),
    ALL_THEMES("all_themes_screen");

    private final String label;

    BloodhoundPageType(final String label) {
        this.label = label;
    }

    /**
     * Returns the label rather than the constant name, so string conversion of HOME yields
     * "main_screen"; name() still gives "HOME".
     */
    @Override
    public String toString() {
        return label;
    }
}
