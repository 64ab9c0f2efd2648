/*
 * Empty class; the injector constructs it through its factory with no arguments.
 */
package com.velronor.merchant.sync.groundcontrol;

public class FileDownloader {
}
