/*
 * Record with only the inherited fields; its protected constructor allows creation only from
 * subclasses or this package.
 */
package com.velronor.metrics.bloodhound.data.impression;

import com.velronor.metrics.bloodhound.Bloodhound;
import com.velronor.metrics.bloodhound.data.baserecord.ExtendedRecord;

public class ImpressionRecord extends ExtendedRecord {
  protected ImpressionRecord(Bloodhound config) {
    super(config);
  }
}
