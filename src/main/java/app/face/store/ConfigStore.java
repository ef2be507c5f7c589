package app.face.store;

import java.util.ArrayList;

/** The files the face capture kept for upload (images and their kinds). */
public class ConfigStore {
    public static final ConfigStore instance = new ConfigStore();

    public final ArrayList items = new ArrayList();
}
