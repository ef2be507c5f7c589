/*
 * A protobuf-lite style message with an int error code, a string message and a nested
 * AlgorithmModelData. The lite runtime drives it through dynamicMethod to create instances,
 * builders, the parser and the field layout. parseFrom decodes a byte array into a fresh mutable
 * instance with the schema from SchemaRegistry, freezes it, turns read failures into
 * DecodeException and then checks required-field initialization.
 */
package proto.message;

import java.io.IOException;

import app.tasks.AgnssSoftProcessor;
import protolite.DecodeException;
import protolite.ExtensionRegistryLite;
import protolite.ExtensionSchemaHolder;
import protolite.MessageLite;
import protolite.MethodToInvoke;
import protolite.MissingFieldsException;
import protolite.Parser;
import protolite.RawMessageInfo;
import protolite.Schema;
import protolite.SchemaRegistry;
import protolite.UnknownFieldSetLite;

public final class ModelErrorMessage extends MessageLite {

	// Fields 1 to 3, in the order BUILD_MESSAGE_INFO names them; the schema fills them when parsing.
	public int errorCode_;
	public String errorMessage_ = "";
	public AlgorithmModelData algorithmModelData_;

	public ModelErrorMessage() {
		memoizedHashCode = 0;
		unknownFields = UnknownFieldSetLite.DEFAULT_INSTANCE;
		ExtensionSchemaHolder holder = ExtensionSchemaHolder.INSTANCE;
	}

	public static void parseFrom(byte[] buffer) throws DecodeException {
		int length = buffer.length;
		// The whole buffer is parsed, from offset 0 to its length, with an empty extension
		// registry.
		ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
		MessageLite instance = (MessageLite) DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);

		try {
			SchemaRegistry registry = SchemaRegistry.INSTANCE;
			Schema schema = registry.schemaFor(instance.getClass());
			AgnssSoftProcessor registers = new AgnssSoftProcessor();
			schema.parse(instance, buffer, 0, length, registers);

			schema.makeImmutable(instance);
			// A fresh instance starts with memoizedHashCode 0. Any other value after parsing
			// raises RuntimeException.
			if(instance.memoizedHashCode != 0) {
				throw new RuntimeException();
			}
		} catch (IOException e) {
			// If the IOException wraps a DecodeException, that exception is rethrown unchanged.
			// Otherwise a new one carries the message.
			Throwable t = e.getCause();
			if(t instanceof DecodeException) {
				throw (DecodeException) t;
			} else {
				throw new DecodeException(e.getMessage());
			}
		} catch (IndexOutOfBoundsException e) {
			// Reading past the buffer bounds surfaces as DecodeException instead of
			// IndexOutOfBoundsException.
			throw DecodeException.indexOutOfBounds();
		}

		byte isInitialized = (Byte) instance.dynamicMethod(MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED);
		boolean shouldMemoize;
		// This class answers GET_MEMOIZED_IS_INITIALIZED with 1, so the first branch is taken. A
		// value of 0 would fail, and any other value would ask the schema.
		if(isInitialized == 1) {
			shouldMemoize = true;
		} else if(isInitialized == 0) {
			shouldMemoize = false;
		} else {
			SchemaRegistry registry = SchemaRegistry.INSTANCE;
			Schema schema = registry.schemaFor(instance.getClass());
			boolean initialized = schema.isInitialized(instance);
			instance.dynamicMethod(MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED);
			shouldMemoize = initialized;
		}

		if(shouldMemoize) {
			ModelErrorMessage result = (ModelErrorMessage)instance;
		} else {
			// An uninitialized message is reported as a DecodeException that carries the
			// MissingFieldsException text.
			Throwable missing = new MissingFieldsException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
			throw new DecodeException(missing.getMessage());
		}
	}

	@Override
	public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
		switch(methodToInvoke) {
			case GET_MEMOIZED_IS_INITIALIZED:
				return (byte) 1;
			case SET_MEMOIZED_IS_INITIALIZED:
				return null;
			case BUILD_MESSAGE_INFO:
				{
					// Field names follow field order, and the nested field's class follows them so
					// the runtime can build AlgorithmModelData values.
					Object[] objects = new Object[4];
					objects[0] = "errorCode_";
					objects[1] = "errorMessage_";
					objects[2] = "algorithmModelData_";
					objects[3] = AlgorithmModelData.class;
					return new RawMessageInfo(DEFAULT_INSTANCE, objects);
				}
			case NEW_MUTABLE_INSTANCE:
				return new ModelErrorMessage();
			case NEW_BUILDER:
				return new MessageBuilder();
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case GET_PARSER:
				{
					// The parser is created lazily with double-checked locking on the class, and
					// the volatile PARSER field publishes it safely.
					Parser parser = PARSER;
					if(parser == null) {
						synchronized(ModelErrorMessage.class) {
							parser = PARSER;
							if(parser == null) {
								parser = new Parser();
								PARSER = parser;
							}

						}
					}

					return parser;
				}
		}

		// Any MethodToInvoke value not handled above throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public static final ModelErrorMessage DEFAULT_INSTANCE = new ModelErrorMessage();

	public static volatile Parser PARSER;

	static {
		// Registers the default instance by class. It runs after DEFAULT_INSTANCE is assigned
		// because static initializers run in text order.
		MessageLite.DEFAULT_INSTANCES.put(ModelErrorMessage.class, DEFAULT_INSTANCE);
	}

}
