package model;

public class LocationRecord {
}
