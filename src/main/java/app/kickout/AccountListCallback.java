package app.kickout;

import app.flow.DecodeState;

import kotlin.jvm.functions.Function0;

import shark.HeapGraph;
import shark.HeapObject;

/**
 * Deferred initialisers, one per kind. Kind 2 opens a field reader on an instance of a heap dump
 * (first the instance, second its graph), so the instance record is read only when a reference
 * field is met.
 */
public final class AccountListCallback implements Function0<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public AccountListCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 2:
                return new DecodeState(((HeapObject.HeapInstance) this.first).readRecord(),
                        ((HeapGraph) this.second).getIdentifierByteSize());
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
