package modelv2;

import modelbase.ExperimentMessage;

/**
 * Experiment of the version-2 location model.
 */
public class V2Experiment extends ExperimentMessage {
}
