package media.tool.dpandstatus2019.developer.AppCont;

import android.app.Application;

/**
 * The Application class named in the manifest; getInstance returns the running instance.
 */
public class AppController extends Application {
    private static AppController instance;

    public static synchronized AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
