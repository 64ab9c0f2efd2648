package com.velronor.metrics.bloodhound.data.baserecord;

public class LogRecord extends BaseRecord{
  /**
   * Protected, so only subclasses or this package can build one.
   */
  protected LogRecord() {
    super(null);
  }
}
