package app.config;

public class JumpHistory {
}
