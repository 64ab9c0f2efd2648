package com.velronor.metrics.bloodhound.data.tracking;

import com.velronor.metrics.bloodhound.Bloodhound;
import com.velronor.metrics.bloodhound.data.baserecord.ExtendedRecord;

public class FinchRecord extends ExtendedRecord {

    /**
     * Protected, so only subclasses or package classes create it.
     */
    protected FinchRecord(Bloodhound config) {
        super(config);
    }
}
