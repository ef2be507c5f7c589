/*
 * Builder around a mutable ModelErrorMessage. build freezes the message once and marks the builder
 * dirty. After that, mergeFrom copies into a fresh mutable instance before merging, so a message
 * already returned to a caller never changes.
 */
package proto.message;

import protolite.MessageLite;
import protolite.MethodToInvoke;
import protolite.Schema;
import protolite.SchemaRegistry;

/**
 * Builder for {@link ModelErrorMessage}.
 */
public final class MessageBuilder implements Cloneable {

	public MessageLite message;
	public boolean dirty;

	public MessageBuilder() {
		this.defaultInstance = ModelErrorMessage.DEFAULT_INSTANCE;
		message = (MessageLite) this.defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
		dirty = false;
	}

	/**
	 * Only the first call runs makeImmutable. Later calls return the same frozen object until
	 * mergeFrom replaces it.
	 */
	public final MessageLite build() {
		if(dirty) {
			return this.message;
		}
		MessageLite instance = this.message;
		SchemaRegistry registry = SchemaRegistry.INSTANCE;
		registry.schemaFor(instance.getClass()).makeImmutable(instance);

		dirty = true;
		return this.message;
	}

	public final void mergeFrom(MessageLite other) {
		// The built message is shared and frozen, so its fields are first copied into a new
		// mutable instance, which then becomes the builder's message.
		if (dirty) {
			// copy the built message into a fresh mutable instance before merging
			MessageLite instance = (MessageLite) message.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);

			MessageLite msg = this.message;
			SchemaRegistry registry = SchemaRegistry.INSTANCE;
			registry.schemaFor(instance.getClass()).mergeFrom(instance, msg);
			message = instance;

			dirty = false;
		}

		MessageLite instance = this.message;
		SchemaRegistry registry = SchemaRegistry.INSTANCE;
		Schema schema = registry.schemaFor(instance.getClass());

		schema.mergeFrom(instance, other);
	}

	@Override
	public final Object clone() {
		MethodToInvoke method = MethodToInvoke.NEW_BUILDER;
		MessageBuilder result = (MessageBuilder) this.defaultInstance.dynamicMethod(method);
		// build() freezes this builder's message too, so the next mergeFrom on this builder copies
		// it first.
		result.mergeFrom(build());
		return result;
	}

	public final ModelErrorMessage defaultInstance;
}
