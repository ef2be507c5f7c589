package app.kickout;

public class AccountListCallback {
}
