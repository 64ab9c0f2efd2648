/*
 * Record with only the base fields; its protected constructor allows creation only from subclasses
 * or this package.
 */
package com.velronor.metrics.bloodhound.data.baserecord;

import com.velronor.metrics.bloodhound.Bloodhound;

public class LogRecord extends BaseRecord{
  protected LogRecord(Bloodhound config) {
    super(config);
  }
}
