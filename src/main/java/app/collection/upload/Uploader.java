package app.collection.upload;

public class Uploader {
}
