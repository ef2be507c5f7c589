package proto.message;

import protolite.MessageLite;
import protolite.MethodToInvoke;
import protolite.RawMessageInfo;
import protolite.UnknownFieldSetLite;

/**
 * The algorithm model data carried by a ModelErrorMessage (field 3). It declares no fields of
 * its own, so its content is skipped when parsing.
 */
public final class AlgorithmModelData extends MessageLite {
	public static final AlgorithmModelData DEFAULT_INSTANCE = new AlgorithmModelData();

	static {
		MessageLite.DEFAULT_INSTANCES.put(AlgorithmModelData.class, DEFAULT_INSTANCE);
	}

	public AlgorithmModelData() {
		unknownFields = UnknownFieldSetLite.DEFAULT_INSTANCE;
	}

	@Override
	public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
		switch (methodToInvoke) {
			case GET_MEMOIZED_IS_INITIALIZED:
				return (byte) 1;
			case SET_MEMOIZED_IS_INITIALIZED:
				return null;
			case BUILD_MESSAGE_INFO:
				return new RawMessageInfo(DEFAULT_INSTANCE, new Object[0]);
			case NEW_MUTABLE_INSTANCE:
				return new AlgorithmModelData();
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			default:
				throw new UnsupportedOperationException();
		}
	}
}
