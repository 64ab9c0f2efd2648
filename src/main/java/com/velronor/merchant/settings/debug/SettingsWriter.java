/*
 * Empty public class with no fields or methods of its own.
 */
package com.velronor.merchant.settings.debug;

public class SettingsWriter {
}
