/*
 * Reads a configuration response with an optional update block and an optional experiment list and
 * turns them into one GroundControlCommand. asModel returns the object itself, so callers must
 * still call getCommands with a DeviceInfo to get the update decision.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel;
import com.velronor.merchant.domain.models.AvailableUpdate;
import com.velronor.merchant.domain.models.GroundControlCommand;
import com.velronor.merchant.experiments.Experiment;
import com.velronor.merchant.experiments.Experiments;
import com.velronor.merchant.shared.utils.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class JsonGroundControl implements JsonNetworkModel<JsonGroundControl> {
    JsonGroundControlUpdate update;
    List<JsonGroundControlExperiment> experiments;

    public GroundControlCommand getCommands(DeviceInfo deviceInfo) {
        return new GroundControlCommand(getUpdate(deviceInfo), getExperiments());
    }

    private AvailableUpdate getUpdate(DeviceInfo deviceInfo) {
        if (update == null) return AvailableUpdate.NONE;
        return update.getUpdate(deviceInfo);
    }

	private Experiments getExperiments() {
		// A missing list yields Experiments.NONE, but an empty list yields a new Experiments
		// holding no entries.
		if (experiments == null) return Experiments.NONE;
        List<Experiment> rv = new ArrayList<>(experiments.size());
		for (JsonGroundControlExperiment experiment : experiments) {
			rv.add(experiment.toModel());
		}
		return new Experiments(rv);
    }

    @Override
    public JsonGroundControl asModel() {
        return this;
    }
}
