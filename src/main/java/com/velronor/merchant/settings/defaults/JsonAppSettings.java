/*
 * Empty class visible only inside the defaults package; declares nothing.
 */
package com.velronor.merchant.settings.defaults;

class JsonAppSettings {
}
