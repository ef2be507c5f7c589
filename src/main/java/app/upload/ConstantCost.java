package app.upload;

public enum ConstantCost {
}
