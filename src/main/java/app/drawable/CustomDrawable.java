package app.drawable;

public class CustomDrawable {
}
