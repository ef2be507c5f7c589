package app.datamgr;

public class DataManager {
}
