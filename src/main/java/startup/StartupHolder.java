package startup;

public class StartupHolder {
    public static com.taobao.application.common.data.c_2 startupData;
}
