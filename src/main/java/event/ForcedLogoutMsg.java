package event;

/**
 * EventBus message telling MainActivity to close because the account was signed out (kicked
 * offline or its session expired).
 */
public class ForcedLogoutMsg {
}
