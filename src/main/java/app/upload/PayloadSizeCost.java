package app.upload;

public class PayloadSizeCost {
}
