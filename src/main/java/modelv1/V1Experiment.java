package modelv1;

import modelbase.ExperimentMessage;

/**
 * Experiment of the version-1 location model.
 */
public class V1Experiment extends ExperimentMessage {
}
